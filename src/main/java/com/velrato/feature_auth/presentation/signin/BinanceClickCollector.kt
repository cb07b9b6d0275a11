/*
 * Handles each Binance sign-in status for SignInViewModel. An error applies copyBinanceLoading and
 * toasts the error, and in-progress values do nothing. A success passes its code to
 * binanceSignInUseCase, which either navigates on or toasts one of three messages: the failure
 * message, the Google-failure fallback text or a no-connection text.
 */
package com.velrato.feature_auth.presentation.signin

import app.model3.OperationState
import app.model3.Result2 as Result
import app.signin.SignInUiState
import com.velrato.feature_auth.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to Binance sign-in status updates and finishes sign-in once a code arrives.
 */
internal class BinanceClickCollector(private val viewModel: SignInViewModel) : FlowCollector<OperationState> {
  override suspend fun emit(value: OperationState) {
    when (value) {
      is OperationState.Error -> {
        viewModel.updateState(SignInUiState::copyBinanceLoading)
        viewModel.sendEffect(SignInEffect.ShowErrorToast(value.error))
      }
      is OperationState.InProgress -> Unit
      is OperationState.Success -> {
        when (val binanceResult = viewModel.binanceSignInUseCase.signIn(value.code)) {
          is Result.Failure -> {
            viewModel.sendEffect(SignInEffect.ShowErrorToast(binanceResult.message ?: viewModel.resProvider.getString(R.string.feat_auth_alert_google_signin_failed)))
          }
          is Result.NetworkFailure -> {
            viewModel.sendEffect(SignInEffect.ShowErrorToast(viewModel.resProvider.getString(R.string.feat_auth_alert_no_connection)))
          }
          is Result.Success<*> -> {
            viewModel.navigateNext()
          }
        }
        // Runs after all three result branches, including after navigateNext.
        viewModel.updateState(SignInUiState::copyBinanceLoading)
      }
    }
  }

}
