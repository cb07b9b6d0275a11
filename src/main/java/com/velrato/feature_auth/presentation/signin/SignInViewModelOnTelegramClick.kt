package com.velrato.feature_auth.presentation.signin

import app.model3.Result2 as Result
import com.velrato.feature_auth.R

internal suspend fun SignInViewModel.onTelegramClick() {
  when (val result = telegramSignInUseCase()) {
    is Result.Success<*> -> {
      // Loading stays on after success; tryToLoginWithTg clears it when its check fails.
      updateState { copy(isTelegramLoading = true) }
      // Open Telegram bot deep-link
      val uuid = telegramSignInUseCase.repository.pendingPair()?.second ?: ""
      val telegramLink = "https://t.me/example_auth_bot?start=" + uuid
      sendEffect(SignInEffect.OpenTelegramLink(telegramLink))
    }
    is Result.Failure -> {
      updateState { copy(isLoading = false) }
      sendEffect(SignInEffect.ShowErrorToast(result.message ?: resProvider.getString(R.string.feat_auth_alert_google_signin_failed)))
    }
    is Result.NetworkFailure -> {
      updateState { copy(emailErrorText = null) }
      sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.feat_auth_alert_no_connection)))
    }
  }
}
