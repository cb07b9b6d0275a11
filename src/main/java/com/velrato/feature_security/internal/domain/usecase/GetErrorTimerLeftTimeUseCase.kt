/*
 * Returns the milliseconds left until the stored last-sync time, floored at zero: a stored
 * now+5000 gives 5000, while a past time or none gives 0.
 */
package com.velrato.feature_security.internal.domain.usecase

import kotlin.math.max
import app.repository2.SettingsRepository
import app.usecase.UseCase

internal class GetErrorTimerLeftTimeUseCase(
    private val repository: SettingsRepository
) : UseCase<Unit, Long> {
    override suspend fun invoke(input: Unit): Long {
        return repository.getLastSyncTime()?.let {
            max(it - System.currentTimeMillis(), 0)
        } ?: 0L
    }
}
