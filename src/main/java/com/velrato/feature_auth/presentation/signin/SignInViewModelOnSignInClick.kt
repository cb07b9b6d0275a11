/*
 * Signs in with the email and password held in state. A verified account completes sign-in, and an
 * unverified one stops loading and sets needsVerification. An auth failure or missing network
 * stops loading and toasts a message, which comes from the error code or is a no-connection
 * message.
 */
package com.velrato.feature_auth.presentation.signin

import app.auth.model.CheckResult
import app.util.AuthErrorMessages
import com.velrato.feature_auth.R

internal suspend fun SignInViewModel.onSignInClick() {
  val state = getState()
  when (val authResult = signInWithEmailUseCase(state.email, state.password)) {
    is CheckResult.Success -> {
      if (!authResult.isEmailVerified) {
        updateState { copy(isLoading = false, needsVerification = true) }
      } else {
        // Email is verified — finish signing in.
        completeSignIn()
      }
    }
    is CheckResult.Failure -> {
      updateState { copy(isLoading = false, errorText = "") }
      sendEffect(SignInEffect.ShowErrorToast(AuthErrorMessages.getAuthErrorMessage(resProvider, authResult.errorCode)))
    }
    is CheckResult.NetworkError -> {
      // This branch clears emailErrorText and leaves errorText unchanged.
      updateState { copy(emailErrorText = null, isLoading = false) }
      sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.feat_auth_alert_no_connection)))
    }
  }
}
