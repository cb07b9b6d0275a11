/*
 * Defines stored security settings: pin lock and biometric flags, the pin itself, the last active
 * time, plus clearing the pin and a full reset.
 */
package com.velrato.feature_security.domain

interface SecuritySettingsRepository {
    fun isPinLockActive(): Boolean
    fun isBiometricLoginActive(): Boolean
    fun setPinLockActive(active: Boolean)
    fun setLastActiveTime(time: Long)
    fun setBiometricLoginActive(active: Boolean)
    fun getLastActiveTime(): Long
    fun setPin(pin: String)
    fun getPin(): String
    fun isPinSet(): Boolean
    fun clearPin()
    fun reset()
}
