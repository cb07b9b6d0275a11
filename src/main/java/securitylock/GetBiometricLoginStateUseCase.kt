package securitylock

import com.velrato.feature_security.domain.SecuritySettingsRepository

/**
 * Whether biometric login is switched on, as stored by the security settings.
 */
class GetBiometricLoginStateUseCase(private val repository: SecuritySettingsRepository) {
    suspend operator fun invoke(): Boolean = repository.isBiometricLoginActive()
}
