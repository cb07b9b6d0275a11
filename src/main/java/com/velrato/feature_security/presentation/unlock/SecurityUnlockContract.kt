/*
 * Types of the unlock screen: which way of unlocking it shows -- a choice between PIN and
 * biometrics, the PIN pad, the PIN pad blocked after too many wrong tries, or the biometric prompt.
 */
package com.velrato.feature_security.presentation.unlock

object SecurityUnlockContract {
    enum class UnlockMode {
        SelectType,
        PinLock,
        PinLockBlocked,
        Biometric
    }
}
