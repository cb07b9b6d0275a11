/*
 * Runs the Binance sign-in for the sign-up screen. It starts the external auth and tells the UI to
 * open it. It then collects status updates until a code arrives and exchanges that code, either
 * navigating on or showing a toast. isLoading is cleared after every finished attempt.
 */
package com.velrato.feature_auth.presentation.signup

import com.velrato.feature_auth.R
import app.model3.OperationState
import app.model3.Result2 as Result

internal suspend fun SignUpViewModel.startBinanceSignIn() {
    startBinanceAuthUseCase(Unit)
    sendEffect(SignUpEffect.StartBinanceAuth)
    observeBinanceSignInStatusUseCase(Unit).collect { result ->
        when (result) {
            is OperationState.InProgress -> return@collect
            is OperationState.Success -> {
                // Only a Success status carries the code. InProgress updates are skipped and
                // collection carries on, so later updates are still handled.
                when (val binanceSingIn = binanceSignInUseCase(result.code)) {
                    is Result.Success -> navigateAfterSignUp()
                    is Result.Failure -> sendEffect(SignUpEffect.ShowErrorToast(binanceSingIn.message ?: resProvider.getString(
                        R.string.sign_in_failed)))
                    Result.NetworkFailure -> sendEffect(SignUpEffect.ShowErrorToast(resProvider.getString(
                        R.string.no_internet_connection)))
                }
                updateState { it.copy(isLoading = false) }
            }
            is OperationState.Error -> {
                updateState { it.copy(isLoading = false) }
                sendEffect(SignUpEffect.ShowErrorToast(result.error))
            }
        }
    }
}
