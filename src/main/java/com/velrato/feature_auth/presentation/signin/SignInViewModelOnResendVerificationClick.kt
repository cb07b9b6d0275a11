/*
 * Registers the backend user, then requests a verification code in the device language. A sent or
 * rate-limited result stops loading and opens the verification-code screen for the current email
 * with its cooldown. An already-verified result completes sign-in, and other outcomes show an
 * error, passing null when there is no session.
 */
package com.velrato.feature_auth.presentation.signin

import app.auth.model.ResendResult
import com.velrato.core.navigation.AuthRoute
import com.velrato.feature_auth.R
import java.util.Locale

/**
 * Resends the verification email.
 */
internal suspend fun SignInViewModel.onResendVerificationClick() {
  registerBackendUserUseCase(Unit)
  // The language code from the default locale, for example "en".
  val language = Locale.getDefault().language
  when (val result = sendEmailVerificationCodeUseCase(language)) {
    is ResendResult.Sent -> {
      updateState { it.copy(isLoading = false) }
      val cooldown = result.cooldownSeconds
      navigator.navigate(AuthRoute.VerificationCode(currentState.email, cooldown))
    }
    is ResendResult.RateLimited -> {
      updateState { it.copy(isLoading = false) }
      val cooldown = result.retryAfterSeconds
      navigator.navigate(AuthRoute.VerificationCode(currentState.email, cooldown))
    }
    is ResendResult.AlreadyVerified -> completeSignIn()
    is ResendResult.Failed -> showError(result.message)
    is ResendResult.NetworkError -> showError(resProvider.getString(R.string.feat_auth_alert_no_connection))
    is ResendResult.NoSession -> showError(null)
  }
}
