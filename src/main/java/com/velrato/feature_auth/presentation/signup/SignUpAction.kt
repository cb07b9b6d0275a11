/*
 * Defines every input the sign-up screen sends to its view model: text edits, focus changes,
 * button clicks, resume events and results from outside sign-in flows.
 */
package com.velrato.feature_auth.presentation.signup

import mvi.UiAction

sealed interface SignUpAction : UiAction {
    data class OnEmailChanged(val value: String) : SignUpAction
    data class OnPasswordChanged(val value: String) : SignUpAction
    data class OnNameChanged(val value: String) : SignUpAction
    data class OnFieldFocused(val field: SignUpContract.Field?) : SignUpAction

    data object OnSignUpClick : SignUpAction
    data object OnSignInClick : SignUpAction
    data object OnGoogleClick : SignUpAction
    data object OnTelegramClick : SignUpAction
    data object OnBinanceClick : SignUpAction
    data object OnBackClick : SignUpAction

    data object OnResumed : SignUpAction
    data object OnBinanceAuthLaunchFailed : SignUpAction
    /**
     * The token is nullable because the fragment forwards whatever onIdTokenReceived receives,
     * including null.
     */
    data class OnGoogleCredential(val googleIdToken: String?) : SignUpAction
}
