/*
 * Completes Google sign-in in two stages. First the ID token yields a session with the user's
 * details. Those details are then sent to the backend sign-in on a new coroutine. Success logs a
 * login event and navigates, and every failure shows a toast.
 */
package com.velrato.feature_auth.presentation.signup

import app.analytics2.AttributionValue
import androidx.lifecycle.viewModelScope
import app.util.getAuthErrorMessage
import app.auth.model.SessionResult
import com.velrato.feature_auth.R
import kotlinx.coroutines.launch
import app.model3.Result2 as Result

internal suspend fun SignUpViewModel.onGoogleCredential(idToken: String) {
    when (val result = signInWithGoogleUseCase(idToken)) {
        is SessionResult.Success -> {
            val user = result.user
            // The backend receives the idToken held on the session's user, not the idToken
            // parameter passed to this function.
            val token = user.idToken
            val email = user.email
            val firstName = user.firstName
            val lastName = user.lastName
            updateState { it.copy(isLoading = true) }
            // This launches in viewModelScope, so onGoogleCredential returns before the backend
            // call finishes. The backend outcome is handled only inside this coroutine.
            viewModelScope.launch {
                when (val res = signInUseCase.signIn(token, email, firstName, lastName)) {
                    is Result.Success -> {
                        analyticsManager.logEvent(
                            "login_success",
                            mapOf("type" to AttributionValue.StringValue("google"))
                        )
                        // isLoading stays true on success, since navigation follows straight
                        // after.
                        navigateAfterSignUp()
                    }
                    is Result.Failure -> {
                        updateState { it.copy(isLoading = false) }
                        sendEffect(SignUpEffect.ShowErrorToast(res.message ?: resProvider.getString(
                            R.string.sign_in_failed)))
                    }
                    Result.NetworkFailure -> {
                        updateState { it.copy(isLoading = false) }
                        sendEffect(SignUpEffect.ShowErrorToast(resProvider.getString(
                            R.string.no_internet_connection)))
                    }
                }
            }
        }
        is SessionResult.Failure -> {
            // Failures before and after the backend call clear isLoading.
            updateState { it.copy(isLoading = false) }
            // Auth error codes become text through getAuthErrorMessage, whereas a backend Failure
            // uses its own message or the generic sign-in text.
            sendEffect(SignUpEffect.ShowErrorToast(resProvider.getAuthErrorMessage(result.errorCode)))
        }
        SessionResult.NetworkError -> {
            updateState { it.copy(isLoading = false) }
            sendEffect(SignUpEffect.ShowErrorToast(resProvider.getString(R.string.no_internet_connection)))
        }
    }
}
