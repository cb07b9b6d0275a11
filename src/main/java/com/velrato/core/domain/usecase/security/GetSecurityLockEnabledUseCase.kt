package com.velrato.core.domain.usecase.security

import com.velrato.feature_security.domain.SecuritySettingsRepository
import app.usecase.UseCase

/** Whether the app lock is on, read from the store the PIN setup and the unlock screen use (SecuritySettingsRepository). */
class GetSecurityLockEnabledUseCase(
    private val repository: SecuritySettingsRepository,
): UseCase<Unit, Boolean> {

    override suspend fun invoke(params: Unit): Boolean = isSecurityLockEnabled()

    suspend fun isSecurityLockEnabled(): Boolean {
        // An active biometric login reports the lock as enabled without checking the PIN lock.
        if (repository.isBiometricLoginActive()) {
            return true
        }
        return repository.isPinLockActive()
    }

}
