/*
 * Stores now plus the duration as the last-sync time, which the remaining-time use case reads:
 * 30000 at now=1000 stores 31000, and zero or negative durations store nothing.
 */
package com.velrato.feature_security.internal.domain.usecase

import app.repository2.SettingsRepository
import app.usecase.UseCase

internal class StartErrorTimerUseCase(
    private val repository: SettingsRepository
) : UseCase<Long, Unit> {
    override suspend fun invoke(duration: Long) {
        if (duration <= 0) return
        val timeFinish = System.currentTimeMillis() + duration
        repository.setLastSyncTime(timeFinish)
    }
}
