/*
 * Stores security settings in SharedPreferences: the PIN string, a timestamp, and flags for PIN
 * lock and biometric login. Every write uses a fresh editor and apply(), so saving to disk is
 * asynchronous while reads see the new value at once.
 */
package com.velrato.feature_security.data

import android.content.SharedPreferences
import com.velrato.feature_security.domain.SecuritySettingsRepository

class SecuritySettingsRepositoryImpl(
    private val prefs: SharedPreferences
) : SecuritySettingsRepository {

    /**
     * Falls back to an empty string when the key is absent or the stored value is null.
     */
    override fun getPin(): String  = prefs.getString(PREF_PIN_CODE, "")?:""
    override fun setPin(pinCode: String) {
        prefs.edit().run {
            putString(PREF_PIN_CODE, pinCode)
        }.apply()
    }

    override fun clearPin() = setLastActiveTime(-1)

    /**
     * Returns -1 when no timestamp has been saved.
     */
    override fun getLastActiveTime() = prefs.getLong(PREF_PIN_CODE_ERROR_TIMER_END_TIMESTAMP, -1L)
    override fun setLastActiveTime(timestamp: Long) = prefs.edit().run {
        putLong(PREF_PIN_CODE_ERROR_TIMER_END_TIMESTAMP, timestamp)
    }.apply()

    override fun isPinSet(): Boolean = getPin().isNotEmpty()
    override fun reset() = setPin("")
    /**
     * Both flags default to false until they are set.
     */
    override fun isBiometricLoginActive(): Boolean  = prefs.getBoolean(PREF_BIOMETRIC_LOGIN_IS_ACTIVE, false)
    override fun setBiometricLoginActive(active: Boolean) = prefs.edit().run {
        putBoolean(PREF_BIOMETRIC_LOGIN_IS_ACTIVE, active)
    }.apply()

    override fun isPinLockActive(): Boolean  = prefs.getBoolean(PREF_PIN_LOCK_IS_ACTIVE, false)
    override fun setPinLockActive(active: Boolean) = prefs.edit().run {
        putBoolean(PREF_PIN_LOCK_IS_ACTIVE, active)
    }.apply()

    private companion object {
        // These strings are the persisted key names, so renaming one leaves earlier saved values
        // unread.
        private const val PREF_PIN_CODE = "PREF_PIN_CODE"
        private const val PREF_PIN_CODE_ERROR_TIMER_END_TIMESTAMP = "PREF_PIN_CODE_ERROR_TIMER_END_TIMESTAMP"
        private const val PREF_PIN_LOCK_IS_ACTIVE = "PREF_PIN_LOCK_IS_ACTIVE"
        private const val PREF_BIOMETRIC_LOGIN_IS_ACTIVE = "PREF_BIOMETRIC_LOGIN_IS_ACTIVE"
    }
}
