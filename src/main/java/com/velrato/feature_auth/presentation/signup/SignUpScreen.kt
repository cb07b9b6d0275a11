/*
 * Connects the sign-up view model to a layout that holds no state of its own. SignUpScreen
 * collects the view model's state and turns each field and button callback into a SignUpAction
 * sent to onAction. Three click handlers come from the caller and are passed on unchanged.
 * SignUpContent wraps AuthBackground in ContentBox and forwards every value, so it can be rendered
 * from a plain SignUpState without a view model.
 */
package com.velrato.feature_auth.presentation.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.signup.AuthBackground
import app.auth.signup.SignUpState
import app.esim.dialogs.ContentBox
import uikit.rememberDebouncedAction

val ScreenPadding = 20f

@Composable
fun SignUpScreen(
    viewModel: SignUpViewModel,
    onTelegramClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onBinanceClick: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates made while the screen is in the background show up when it returns.
    val state by viewModel.state.collectAsStateWithLifecycle()

    SignUpContent(
        state = state,
        onNameChanged = { viewModel.onAction(SignUpAction.OnNameChanged(it)) },
        onEmailChanged = { viewModel.onAction(SignUpAction.OnEmailChanged(it)) },
        onPasswordChanged = { viewModel.onAction(SignUpAction.OnPasswordChanged(it)) },
        onFieldChanged = { viewModel.onAction(SignUpAction.OnFieldFocused(it)) },
        onForgotPasswordClick = { viewModel.onAction(SignUpAction.OnSignInClick) },
        onSubmitClick = rememberDebouncedAction {
            // This callback is wrapped in rememberDebouncedAction, and the view model also ignores
            // OnSignUpClick while isLoading is true.
            viewModel.onAction(SignUpAction.OnSignUpClick)
        },
        onBackClick = { viewModel.onAction(SignUpAction.OnBackClick) },
        onTermsClick = onTelegramClick,
        onPrivacyClick = onGoogleClick,
        onLoginClick = onBinanceClick
    )
}

@Composable
fun SignUpContent(
    state: SignUpState,
    onNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onFieldChanged: (SignUpContract.Field) -> Unit,
    onForgotPasswordClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onBackClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    ContentBox {
        AuthBackground(
            onBackClick = onBackClick,
            onTermsClick = onTermsClick,
            onPrivacyClick = onPrivacyClick,
            onLoginClick = onLoginClick,
            onSubmitClick = onSubmitClick,
            state = state,
            onNameChanged = onNameChanged,
            onFieldChanged = onFieldChanged,
            onEmailChanged = onEmailChanged,
            onPasswordChanged = onPasswordChanged,
            onForgotPasswordClick = onForgotPasswordClick
        )
    }

}
