package com.velrato.feature_auth.presentation.signin

import app.model3.Result2 as Result
import com.velrato.feature_auth.R
import com.velrato.feature_auth.domain.LoginType

/**
 * Every success is logged as a Google login before navigating; both failure kinds stop loading and
 * show a toast. The caller passes the Google identity's email, ID token and names; the ID token is
 * the Firebase token of the backend sign-in.
 */
internal suspend fun SignInViewModel.signIn(
  email: String,
  password: String,
  clientId: String,
  deviceId: String
): Unit = when (val result = signInUseCase.signIn(password, email, clientId, deviceId)) {
  is Result.Success<*> -> {
    logLoginSuccess(LoginType.Google)
    navigateNext()
  }
  is Result.Failure -> {
    updateState { copy(isLoading = false) }
    sendEffect(SignInEffect.ShowErrorToast(result.message ?: resProvider.getString(R.string.feat_auth_alert_google_signin_failed)))
  }
  is Result.NetworkFailure -> {
    updateState { copy(isLoading = false) }
    sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.feat_auth_alert_no_connection)))
  }
}
