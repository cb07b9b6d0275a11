/*
 * Gets and saves a Telegram session. On success it sets isTelegramLoading and asks the UI to open
 * the bot link built from the session's second value. Errors change state and show a toast.
 */
package com.velrato.feature_auth.presentation.signin

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.feature_auth.R

internal suspend fun SignInViewModel.onTelegramClick() {
  when (val result = telegramSignInUseCase.getAndSaveSession()) {
    is OperationResult.ResultSuccess -> {
      updateState { copy(isTelegramLoading = true) }
      // Open Telegram bot deep-link
      val uuid = telegramSignInUseCase.telegramSignInRepository.telegramSession?.second ?: ""
      val telegramLink = "https://t.me/example_auth_bot?start=" + uuid
      sendEffect(SignInEffect.OpenTelegramLink(telegramLink))
    }
    is OperationResult.ResultError -> {
      updateState { copy(isLoading = false) }
      sendEffect(SignInEffect.ShowErrorToast(result.message ?: resProvider.getString(R.string.feat_auth_alert_google_signin_failed)))
    }
    // Unlike the error branch, this leaves isLoading unchanged.
    OperationResult.ResultNetworkError -> {
      updateState { copy(emailErrorText = null) }
      sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.feat_auth_alert_no_connection)))
    }
  }
}
