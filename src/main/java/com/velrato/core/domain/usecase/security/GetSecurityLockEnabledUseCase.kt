package com.velrato.core.domain.usecase.security

import com.velrato.core.data.local.datastore.SecurityDataStore
import app.usecase.UseCase

class GetSecurityLockEnabledUseCase(
    private val repository: SecurityDataStore,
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
