package com.velrato.feature_auth.presentation.signup

import app.model3.Result2 as Result

internal suspend fun SignUpViewModel.tryToLoginWithTg() {
    // Any non-success result only clears the Telegram flag; no error is shown.
    when (telegramSignInUseCase.tryLogin()) {
        is Result.Success -> {
            updateState { it.copy(isLoading = false, isTelegramLoading = false) }
            navigateAfterSignUp()
        }
        else -> updateState { it.copy(isTelegramLoading = false) }
    }
}
