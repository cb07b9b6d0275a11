/*
 * Defines one-shot commands the view model emits for the fragment to carry out;
 * SignUpEventCollector handles each one.
 */
package com.velrato.feature_auth.presentation.signup

import mvi.UiEffect

sealed interface SignUpEffect : UiEffect {
    data class ShowErrorToast(val text: String) : SignUpEffect
    data object HideKeyboard : SignUpEffect
    data object Close : SignUpEffect
    data class OpenTelegramLink(val url: String) : SignUpEffect
    data object StartGoogleSignIn : SignUpEffect
    data object StartBinanceAuth : SignUpEffect
}
