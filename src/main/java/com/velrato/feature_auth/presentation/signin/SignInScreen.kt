package com.velrato.feature_auth.presentation.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.esim.dialogs.ContentBox
import app.signin.SignInBackgroundContent
import app.signin.SignInUiState
import app.ui.compose.rememberClickAction

const val padding = 20f

@Composable
internal fun SignInScreen(
  viewModel: SignInViewModel,
  onTelegramClick: () -> Unit,
  onGoogleClick: () -> Unit,
  onBinanceClick: () -> Unit,
  ) {
  // Collection pauses while the lifecycle is below STARTED, so state is not gathered while the
  // screen is in the background.
  val state by viewModel.state.collectAsStateWithLifecycle()

  SignInContent(
    state = state,
    onEmailChange = { viewModel.onEvent(SignInEvent.OnEmailChanged(it)) },
    onPasswordChange = { viewModel.onEvent(SignInEvent.OnPasswordChanged(it)) },
    onFieldFocused = { viewModel.onEvent(SignInEvent.OnFieldFocused(it)) },
    onRetryClick = { viewModel.onEvent(SignInEvent.OnResendVerificationClick) },
    onPrivacyClick = rememberClickAction { viewModel.onEvent(SignInEvent.OnDismissUnverifiedDialog) },
    onForgotPasswordClick = rememberClickAction { viewModel.onEvent(SignInEvent.OnForgotPasswordClick) },
    onSignUpClick = { viewModel.onEvent(SignInEvent.OnSignUpClick) },
    onBackClick = rememberClickAction { viewModel.onEvent(SignInEvent.OnBackClick) },
    onSignInClick = { viewModel.onEvent(SignInEvent.OnSignInClick) },
    onTelegramClick = onTelegramClick,
    onGoogleClick = onGoogleClick,
    onBinanceClick = onBinanceClick
  )

}

@Composable
fun SignInContent(
  state: SignInUiState,
  onEmailChange: (String) -> Unit,
  onPasswordChange: (String) -> Unit,
  onFieldFocused: (SignInContract.Field?) -> Unit,
  onRetryClick: () -> Unit,
  onPrivacyClick: () -> Unit,
  onForgotPasswordClick: () -> Unit,
  onSignUpClick: () -> Unit,
  onBackClick: () -> Unit,
  onSignInClick: () -> Unit,
  onTelegramClick: () -> Unit,
  onGoogleClick: () -> Unit,
  onBinanceClick: () -> Unit,
) {
  ContentBox(null) {
    // Arguments are positional and most share the type () -> Unit, so a wrong order still compiles
    // and wires a button to the wrong handler; keep the order matching SignInBackgroundContent's
    // parameters.
    SignInBackgroundContent(state, onBackClick, onSignInClick, onSignUpClick, onTelegramClick, onGoogleClick, onBinanceClick, onForgotPasswordClick, onPrivacyClick, onEmailChange, onFieldFocused, onPasswordChange, onRetryClick)
  }
}
