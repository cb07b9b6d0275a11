/*
 * Wraps an AdvancedSettingsRepository as a UseCase, and the class body declares no members.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.settings.AdvancedSettingsRepository

internal class HcGetAdvancedSettingsUseCase(
    private val advancedSettingsRepository: AdvancedSettingsRepository
): UseCase
