package app.pinlock

import mvi.UiState

/**
 * Immutable pin-lock screen state. Changes go through copy, which returns a new instance.
 * Default state has pin lock, biometric login and biometric visibility all false.
 */
data class PinLockUiState(
    @JvmField val isPinLockActive: Boolean = false,
    @JvmField val isBiometricLoginActive: Boolean = false,
    @JvmField val isBiometricVisible: Boolean = false,
) : UiState {

    // The output starts with "UiState(" and not with the class name.
    override fun toString(): String =
        "UiState(isPinLockActive=$isPinLockActive, isBiometricLoginActive=$isBiometricLoginActive, " +
            "isBiometricVisible=$isBiometricVisible)"
}
