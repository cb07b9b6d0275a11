/*
 * Keeps a SettingsRepository as the private dependency of an internal UseCase implementation.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.settings.SettingsRepository

internal class HcSetKbLocaleUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase
