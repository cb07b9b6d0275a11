/*
 * Checks Telegram auth once. On success it stops loading, records and logs Telegram as the login
 * type and navigates on; otherwise it only clears isTelegramLoading.
 */
package com.velrato.feature_auth.presentation.signin

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.feature_auth.domain.LoginType

internal suspend fun SignInViewModel.tryToLoginWithTg() {
  if (telegramSignInUseCase.auth() is OperationResult.ResultSuccess) {
    updateState {
      copy(
        isLoading = false,
        loginType = LoginType.Telegram
      )
    }
    logLoginSuccess(LoginType.Telegram)

    navigateNext()
  } else {
    updateState { copy(isTelegramLoading = false) }
  }
}
