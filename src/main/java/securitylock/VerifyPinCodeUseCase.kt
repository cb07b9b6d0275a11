package securitylock

import com.velrato.feature_security.domain.SecuritySettingsRepository

/**
 * Whether a PIN entered on the unlock screen is the stored one.
 */
class VerifyPinCodeUseCase(private val repository: SecuritySettingsRepository) {
    suspend operator fun invoke(code: String): Boolean = repository.getPin() == code
}
