/*
 * Handles the email sign-up button. It reads email, password and name from the current state and
 * registers them. On success it registers the backend user and sends a verification code. Failures
 * clear isLoading and show a toast.
 */
package com.velrato.feature_auth.presentation.signup

import app.util.getAuthErrorMessage
import app.auth.model.CheckResult
import com.velrato.feature_auth.R

internal suspend fun SignUpViewModel.onSignUpClick() {
    val email = currentState.email
    val password = currentState.password
    val name = currentState.name
    when (val checkUser = registerWithEmailUseCase.repository.registerWithEmail(email, password, name)) {
        is CheckResult.Success -> {
            // This call's result is not inspected, so sendVerificationCode runs after it in every
            // case.
            registerBackendUserUseCase(Unit)
            sendVerificationCode()
        }
        is CheckResult.Failure -> {
            updateState { it.copy(isLoading = false) }
            sendEffect(SignUpEffect.ShowErrorToast(resProvider.getAuthErrorMessage(checkUser.errorCode)))
        }
        CheckResult.NetworkError -> {
            updateState { it.copy(isLoading = false) }
            sendEffect(SignUpEffect.ShowErrorToast(resProvider.getString(R.string.no_internet_connection)))
        }
    }
}
