package securitylock

import com.velrato.feature_security.domain.SecuritySettingsRepository

/**
 * Whether the PIN lock is switched on, as stored by the security settings.
 */
class GetPinLockStateUseCase(private val repository: SecuritySettingsRepository) {
    suspend operator fun invoke(): Boolean = repository.isPinLockActive()
}
