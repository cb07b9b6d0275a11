package com.velrato.feature_auth.presentation.signup

import com.velrato.lib_android_base.domain.OperationResult

internal suspend fun SignUpViewModel.tryToLoginWithTg() {
    // Any non-success result only clears the loading flag; no error is shown.
    when (telegramSignInUseCase.auth()) {
        is OperationResult.ResultSuccess -> {
            updateState { it.copy(isLoading = false) }
            navigateAfterSignUp()
        }
        else -> updateState { it.copy(isLoading = false) }
    }
}
