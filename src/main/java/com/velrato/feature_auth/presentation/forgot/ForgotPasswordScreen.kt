/*
 * Renders the forgot-password screen by collecting the view model's UiState and turning user input
 * into ForgotPasswordAction calls. The content composable takes plain callbacks, so it can run
 * without a view model. A separate composable shows a modal bottom sheet sized from the layout
 * constants.
 */
package com.velrato.feature_auth.presentation.forgot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.ui.DialogContent
import app.auth.ui.UiState
import app.esim.dialogs.ContentBox
import app.esim.ui2.ModalBottomSheet
import app.esim.theme.AppColors
import uikit.rememberDebouncedAction

// --- Layout size constants ---
const val InnerPadding = 20f
/**
 * Width in dp passed to the bottom sheet in SendButton.
 */
const val FormWidth = 353f
const val OuterPadding = InnerPadding

// --- Entry point ---
@Composable
fun ForgotPasswordScreen(viewModel: ForgotPasswordViewModel) {
    // Collection follows the lifecycle, so state updates pause while the screen is below the
    // started state.
    val screenState by viewModel.state.collectAsStateWithLifecycle()

    // Send is debounced so rapid taps do not each dispatch OnSendClick, and the view model also
    // ignores sends while loading.
    ForgotPasswordContent(
        screenState = screenState,
        onEmailChanged = { viewModel.onAction(ForgotPasswordAction.OnEmailChanged(it)) },
        onBack = { viewModel.onAction(ForgotPasswordAction.OnBackClick) },
        onSend = rememberDebouncedAction { viewModel.onAction(ForgotPasswordAction.OnSendClick) },
        onCancel = { viewModel.onAction(ForgotPasswordAction.OnDismissSentDialog) }
    )
}

// --- Full screen content (work without ViewModel) ---
@Composable
fun ForgotPasswordContent(
    screenState: UiState,
    onEmailChanged: (String) -> Unit,
    onBack: () -> Unit,
    onSend: () -> Unit,
    onCancel: () -> Unit
) {
    // The builder's back click dispatches OnDismissSentDialog and its login click dispatches
    // OnBackClick, and both end in navigating up.
    ContentBox(
        // Qualified to reach the same-named content builder in app.auth.ui rather than this one.
        content = app.auth.ui.ForgotPasswordContent(
            state = screenState,
            onBackClick = onCancel,
            onLoginClick = onBack,
            onEmailChange = onEmailChanged,
            onSendClick = onSend
        )
    )
}

// --- Bottom sheet dialog ---
@Composable
fun SendButton(onDismiss: () -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        true,
        AppColors.background.copy(alpha = 0.6f),
        false,
        OuterPadding.dp,
        FormWidth.dp,
        content = DialogContent(onDismiss)
    )
}
