/*
 * Renders the sign-in screen. SignInScreen collects the view model's state and turns each field
 * and button callback into a SignInEvent passed to onAction. Telegram, Google and Binance clicks
 * go straight to callbacks supplied by the caller. SignInContent holds no state and only wraps
 * SignInBackgroundContent in a ContentBox, passing the state and callbacks through.
 */
package com.velrato.feature_auth.presentation.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.esim.dialogs.ContentBox
import app.signin.SignInBackgroundContent
import app.signin.SignInUiState
import uikit.rememberClickAction

const val padding = 20f

@Composable
internal fun SignInScreen(
  viewModel: SignInViewModel,
  onTelegramClick: () -> Unit,
  onGoogleClick: () -> Unit,
  onBinanceClick: () -> Unit,
  ) {
  // Collection is lifecycle-aware, so state stops being collected while the screen is below
  // STARTED, and each new state recomposes the content.
  val state by viewModel.state.collectAsStateWithLifecycle()

  SignInContent(
    state = state,
    onEmailChange = { viewModel.onAction(SignInEvent.OnEmailChanged(it)) },
    onPasswordChange = { viewModel.onAction(SignInEvent.OnPasswordChanged(it)) },
    onFieldFocused = { viewModel.onAction(SignInEvent.OnFieldFocused(it)) },
    onRetryClick = { viewModel.onAction(SignInEvent.OnResendVerificationClick) },
    onPrivacyClick = rememberClickAction { viewModel.onAction(SignInEvent.OnDismissUnverifiedDialog) },
    onForgotPasswordClick = rememberClickAction { viewModel.onAction(SignInEvent.OnForgotPasswordClick) },
    onSignUpClick = { viewModel.onAction(SignInEvent.OnSignUpClick) },
    onBackClick = rememberClickAction { viewModel.onAction(SignInEvent.OnBackClick) },
    onSignInClick = { viewModel.onAction(SignInEvent.OnSignInClick) },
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
  ContentBox {
    // The arguments are positional, so their order must match SignInBackgroundContent's
    // parameters. Several callbacks share the type () -> Unit, so swapping two of them would still
    // compile.
    SignInBackgroundContent(state, onBackClick, onSignInClick, onSignUpClick, onTelegramClick, onGoogleClick, onBinanceClick, onForgotPasswordClick, onPrivacyClick, onEmailChange, onFieldFocused, onPasswordChange, onRetryClick)
  }
}
