package com.velrato.feature_auth.presentation.signup

import com.velrato.feature_auth.R
import com.velrato.lib_android_base.domain.OperationResult

internal suspend fun SignUpViewModel.onTelegramClick() {
    when (val result = telegramSignInUseCase.getAndSaveSession()) {
        is OperationResult.ResultSuccess -> {
            // The loading flag is cleared on every outcome, before any effect is sent.
            updateState { it.copy(isLoading = false) }
            // The pending login token is handed to the bot as its start parameter
            val token = telegramSignInUseCase.telegramSignInRepository.telegramSession?.second ?: ""
            val botUrl = "https://t.me/ExampleLoginBot?start=" + token
            sendEffect(SignUpEffect.OpenTelegramLink(botUrl))
        }
        is OperationResult.ResultError -> {
            updateState { it.copy(isLoading = false) }
            sendEffect(SignUpEffect.ShowErrorToast(result.message ?: resProvider.getString(
                R.string.sign_in_failed)))
        }
        OperationResult.ResultNetworkError -> {
            updateState { it.copy(isLoading = false) }
            sendEffect(SignUpEffect.ShowErrorToast(resProvider.getString(R.string.no_internet_connection)))
        }
    }
}
