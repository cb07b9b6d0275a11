/*
 * Use case holding the advancedSettingsSp preferences; it declares no methods.
 */
package com.synevik.library.repository.use_cases

import android.content.SharedPreferences

internal class EnableDebugModeUseCase(
    private val advancedSettingsSp: SharedPreferences
) : UseCase
