/*
 * User and lifecycle actions of the sign-in screen as UiAction values; SignInScreen passes most of
 * them to the view model's onAction. Text changes carry the new value, and focus carries the
 * focused field or null.
 */
package com.velrato.feature_auth.presentation.signin

import mvi.UiAction

sealed interface SignInEvent : UiAction {
  data class OnEmailChanged(val value: String) : SignInEvent
  data class OnPasswordChanged(val value: String) : SignInEvent
  data class OnFieldFocused(val field: SignInContract.Field?) : SignInEvent
  data object OnResendVerificationClick : SignInEvent
  data object OnDismissUnverifiedDialog : SignInEvent
  data object OnResumed : SignInEvent
  data object OnForgotPasswordClick : SignInEvent
  data object OnSignUpClick : SignInEvent
  data object OnBackClick : SignInEvent
  data object OnSignInClick : SignInEvent
  data object OnTelegramClick : SignInEvent
  data object OnGoogleClick : SignInEvent
  data object OnBinanceClick : SignInEvent
  /**
   * The token is nullable, so a handler must also cover the case where no Google ID token is
   * present.
   */
  data class OnGoogleCredential(val googleIdToken: String?) : SignInEvent
  data object OnBinanceAuthLaunchFailed : SignInEvent
}
