/*
 * Shows the start-verification screen for the given number. It reads the view model's state only
 * while the lifecycle is active. It tells the view model the number when that number changes. It
 * collects one-off effects only while the screen is resumed and passes each OpenUrl to the host
 * callback. The state and action dispatch go to ScreenContent.
 */
package com.velrato.feature_verification.verification_start.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.feature_verification.verification_start.StartVerificationAction
import com.velrato.feature_verification.verification_start.StartVerificationEffect
import com.velrato.feature_verification.verification_start.StartVerificationViewModel

@Composable
fun StartVerificationScreen(
    viewModel: StartVerificationViewModel,
    number: VerificationNumber,
    onOpenUrl: (String) -> Unit,
    modifier: Modifier,
    flags: Int
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keeps the latest callback for the long-running effect collector
    val currentOnOpenUrl by rememberUpdatedState(onOpenUrl)

    // Keyed on number, so the args are sent again only when a different number arrives, not on
    // each recomposition.
    LaunchedEffect(number) {
        viewModel.handleAction(StartVerificationAction.OnArgsReceived(number))
    }

    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled below RESUMED and restarted on each resume, so onOpenUrl never
        // fires while the screen is paused.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is StartVerificationEffect.OpenUrl -> currentOnOpenUrl(effect.url)
                }
            }
        }
    }

    com.velrato.feature_verification.verification_start.ui.ScreenContent(
        state = state,
        onAction = viewModel::handleAction,
        modifier = modifier,
        flags = flags
    )
}
