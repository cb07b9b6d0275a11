/*
 * Defines the closed set of events the unlock screen sends to its view model: route arguments,
 * keypad digits and deletes, and biometric requests, results and readiness.
 */
package com.velrato.feature_security.presentation.unlock

import com.velrato.core.navigation.SecurityRoute
import mvi.UiAction

sealed interface SecurityUnlockAction : UiAction {
    data class OnArgsReceived(val route: SecurityRoute) : SecurityUnlockAction
    data class OnDigitClick(val digit: String) : SecurityUnlockAction
    data object OnDeleteClick : SecurityUnlockAction
    data object OnBiometricImageClick : SecurityUnlockAction
    data object OnBiometricSuccess : SecurityUnlockAction
    data object OnBiometricError : SecurityUnlockAction
    data object OnChangeMethodClick : SecurityUnlockAction
    data object OnPinCodeLoginClick : SecurityUnlockAction
    /**
     * Carries the result of the biometric readiness check as a plain flag.
     */
    data class OnBiometricReadinessChecked(val isReady: Boolean) : SecurityUnlockAction
    data object OnBiometricLoginClick : SecurityUnlockAction
}
