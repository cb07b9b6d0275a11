/*
 * Turns debug mode off, syncs all settings, then turns notifications off, each call awaited before
 * the next starts.
 */
package com.velrato.feature_security.internal.domain.usecase

import app.repository2.SettingsRepository
import app.usecase.UseCase

internal class DisableSecurityLockUseCase(
    private val repository: SettingsRepository
) : UseCase<Unit, Unit> {

    override suspend fun invoke(input: Unit) {
        repository.setDebugMode(false)
        repository.syncAll()
        repository.setNotificationsEnabled(false)
    }
}
