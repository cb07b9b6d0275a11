/*
 * Sign-in side effects as UiEffect values: start Google or Binance auth, open a Telegram URL, show
 * error text, hide the keyboard, or close.
 */
package com.velrato.feature_auth.presentation.signin

import mvi.UiEffect

sealed interface SignInEffect : UiEffect {
  data object StartGoogleSignIn : SignInEffect
  data object StartBinanceAuth : SignInEffect
  data class OpenTelegramLink(val url: String) : SignInEffect
  data class ShowErrorToast(val text: String) : SignInEffect
  data object HideKeyboard : SignInEffect
  data object Close : SignInEffect
}
