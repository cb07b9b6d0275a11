/*
 * One-off unlock screen effects: request the biometric prompt or show a toast.
 */
package com.velrato.feature_security.presentation.unlock

import mvi.UiEffect

sealed interface SecurityUnlockEffect : UiEffect {
    data object ShowBiometricPrompt : SecurityUnlockEffect
    data class ShowToast(val message: String) : SecurityUnlockEffect
}
