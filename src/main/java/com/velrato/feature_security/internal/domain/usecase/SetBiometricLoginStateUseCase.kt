/*
 * Passes the given flag unchanged to the repository's notifications setting, where true enables it
 * and false disables it.
 */
package com.velrato.feature_security.internal.domain.usecase

import app.repository2.SettingsRepository
import app.usecase.UseCase

internal class SetBiometricLoginStateUseCase(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit> {
    override suspend fun invoke(enabled: Boolean) {
        repository.setNotificationsEnabled(enabled)
    }
}
