/*
 * Exchanges a Google ID token for a session. Every outcome applies copyGoogleLoading; failures
 * also show a toast, and a success starts the backend signIn.
 */
package com.velrato.feature_auth.presentation.signin

import app.auth.model.SessionResult
import app.signin.SignInUiState
import app.util.AuthErrorMessages
import androidx.lifecycle.viewModelScope
import com.velrato.feature_auth.R
import kotlinx.coroutines.launch

internal suspend fun SignInViewModel.onGoogleCredential(googleIdToken: String) {
  when (val authResult = signInWithGoogleUseCase.signIn(googleIdToken)) {
    is SessionResult.Failure -> {
      updateState(SignInUiState::copyGoogleLoading)
      sendEffect(SignInEffect.ShowErrorToast(AuthErrorMessages.getAuthErrorMessage(resProvider, authResult.errorCode)))
    }
    is SessionResult.NetworkError -> {
      updateState(SignInUiState::copyGoogleLoading)
      sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.feat_auth_alert_no_connection)))
    }
    is SessionResult.Success -> {
      val user = authResult.user

      updateState(SignInUiState::copyGoogleLoading)

      // Launched in viewModelScope, so onGoogleCredential returns without waiting for signIn to
      // finish.
      viewModelScope.launch {
        // The user's idToken is passed as password, firstName as clientId and lastName as
        // deviceId.
        signIn(
          email = user.email,
          password = user.idToken,
          clientId = user.firstName,
          deviceId = user.lastName
        )
      }
    }
  }
}
