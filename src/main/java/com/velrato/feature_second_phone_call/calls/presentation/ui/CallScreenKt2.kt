/*
 * Connects the call view model to the stateless call screen. State is collected and rendered,
 * while one-off effects are collected only while the lifecycle is started and sent through
 * CallStateCollector to the callbacks last passed in. User actions go through a remembered
 * CallActionHandler built from the answer, cancel and hang-up lambdas and the view model.
 */
package com.velrato.feature_second_phone_call.calls.presentation.ui

import app.call.layout.CallActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel

@Composable
fun CallScreen(
    viewModel: CallViewModel,
    onAnswerClick: () -> Unit,
    onCancelClick: () -> Unit,
    onHangUpClick: () -> Unit,
    onShowError: (String) -> Unit,
    onClose: () -> Unit,
    onShowNoBalance: (balance: String, requiredBalance: String) -> Unit,
    onCheckPermissionAndMakeCall: (numberToCall: String, token: String) -> Unit,
    onToggleSpeaker: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    // Wrapping the callbacks in State lets the long-running effect below call the newest lambdas
    // without restarting collection when the caller recomposes with new ones.
    val currentOnShowError = rememberUpdatedState(onShowError)
    val currentOnClose = rememberUpdatedState(onClose)
    val currentOnShowNoBalance = rememberUpdatedState(onShowNoBalance)
    val currentOnCheckPermissionAndMakeCall = rememberUpdatedState(onCheckPermissionAndMakeCall)
    val currentOnToggleSpeaker = rememberUpdatedState(onToggleSpeaker)
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled whenever the lifecycle drops below STARTED and restarted when it
        // returns, so effects are handled only while the screen is started.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect(
                CallStateCollector(
                    onShowError = currentOnShowError,
                    onClose = currentOnClose,
                    onShowNoBalance = currentOnShowNoBalance,
                    onCheckPermissionAndMakeCall = currentOnCheckPermissionAndMakeCall,
                    onToggleSpeaker = currentOnToggleSpeaker,
                )
            )
        }
    }

    CallScreen(
        uiState = state,
        onAction = remember(onAnswerClick, onCancelClick, onHangUpClick, viewModel) {
            CallActionHandler(
                onAccept = onAnswerClick,
                onReject = onCancelClick,
                onMute = onHangUpClick,
                viewModel = viewModel,
            )
        },
        modifier = modifier
    )
}
