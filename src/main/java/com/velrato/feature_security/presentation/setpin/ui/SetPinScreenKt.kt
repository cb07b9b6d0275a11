/*
 * Connects the set-PIN view model to its layout: state is collected with lifecycle awareness and
 * passed to SetPinLayout, user actions go to handleAction, and toast effects reach the caller's
 * callback.
 */
package com.velrato.feature_security.presentation.setpin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_security.presentation.setpin.SetPinEffect
import com.velrato.feature_security.presentation.setpin.SetPinViewModel

@Composable
internal fun SetPinScreen(
    viewModel: SetPinViewModel,
    onShowToast: (String) -> Unit,
    modifier: Modifier,
    topOffset: Int
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Lets the long-running effect below call the newest onShowToast without restarting collection
    // when the caller passes a new lambda.
    val currentOnShowToast by rememberUpdatedState(onShowToast)

    // Side effects of the view model are collected while the screen is started
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
        // returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                if (effect is SetPinEffect.ShowToast) {
                    currentOnShowToast(effect.message)
                }
            }
        }
    }

    SetPinLayout(
        uiState = state,
        onAction = viewModel::handleAction,
        modifier = modifier,
        topOffset = topOffset
    )
}
