package com.velrato.core.domain.usecase.security

import app.repository2.SettingsRepository
import app.usecase.UseCase

class GetSecurityLockEnabledUseCase(
    private val repository: SettingsRepository,
): UseCase<Unit, Boolean> {

    override suspend fun invoke(params: Unit): Boolean = isSecurityLockEnabled()

    suspend fun isSecurityLockEnabled(): Boolean {
        // A successful session refresh reports the lock as enabled without checking the stored
        // lock setting.
        if (repository.refreshSession()) {
            return true
        }
        return repository.isLockEnabled()
    }

}
