package com.velrato.feature_auth.presentation.signup

import com.velrato.feature_auth.R
import app.model3.Result2 as Result

internal suspend fun SignUpViewModel.onTelegramClick() {
    when (val result = telegramSignInUseCase.requestLoginLink()) {
        is Result.Success -> {
            // The Telegram loading flag is cleared on every outcome, before any effect is sent.
            updateState { it.copy(isTelegramLoading = false) }
            // The pending login token is handed to the bot as its start parameter
            val token = telegramSignInUseCase.tokenStore.pendingToken()?.second ?: ""
            val botUrl = "https://t.me/ExampleLoginBot?start=" + token
            sendEffect(SignUpEffect.OpenTelegramLink(botUrl))
        }
        is Result.Failure -> {
            updateState { it.copy(isTelegramLoading = false) }
            sendEffect(SignUpEffect.ShowErrorToast(result.message ?: resProvider.getString(
                R.string.sign_in_failed)))
        }
        Result.NetworkFailure -> {
            updateState { it.copy(isTelegramLoading = false) }
            sendEffect(SignUpEffect.ShowErrorToast(resProvider.getString(R.string.no_internet_connection)))
        }
    }
}
