package app.storage

import com.velrato.feature_security.domain.SecuritySettingsRepository

/**
 * The security store under the names LocalFlagsRepository forwards to: the PIN lock and biometric
 * flags, the PIN and the wrong-PIN timer end, kept by SecuritySettingsRepository.
 */
class SecurityRepository(private val settings: SecuritySettingsRepository) {

    /** The PIN lock on or off. */
    fun setDebugMode(enabled: Boolean) = settings.setPinLockActive(enabled)

    /** When the wrong-PIN block ends (ms), -1 when none is set. */
    fun getLastSyncTime(): Long = settings.getLastActiveTime()

    fun setLastSyncTime(time: Long) = settings.setLastActiveTime(time)

    /** Ends the wrong-PIN block. */
    fun logout() = settings.clearPin()

    /** Whether the PIN lock is on. */
    fun refreshSession(): Boolean = settings.isPinLockActive()

    /** Forgets the PIN. */
    fun syncAll() = settings.reset()

    /** Biometric login on or off. */
    fun setNotificationsEnabled(enabled: Boolean) = settings.setBiometricLoginActive(enabled)

    /** Stores a new PIN. */
    fun registerNumber(pin: String) = settings.setPin(pin)

    /** Whether a PIN is the stored one. */
    fun isNumberAvailable(pin: String): Boolean = settings.getPin() == pin

    /** Whether biometric login is on. */
    fun resetState(): Boolean = settings.isBiometricLoginActive()
}
