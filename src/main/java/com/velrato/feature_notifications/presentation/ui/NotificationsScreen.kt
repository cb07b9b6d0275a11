/*
 * Shows the call-log screen from the view model's state and turns its one-off effects into
 * navigation callbacks. State is collected with lifecycle awareness and passed, along with the
 * view model's action handler, to EsimCallLogScreen. Effects are collected only while the owner is
 * at least STARTED.
 */
package com.velrato.feature_notifications.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.esim.ui.EsimCallLogScreen
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel
import com.velrato.feature_notifications.presentation.ScreenEffect

@Composable
fun NotificationsScreen(
    viewModel: NotificationsScreenViewModel,
    onOpenChat: (myPhone: String, friendPhone: String) -> Unit,
    onStartCall: (myPhone: String, friendPhone: String) -> Unit,
    modifier: Modifier
){
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so collection restarts if the owner changes. repeatOnLifecycle
    // cancels the collector when the owner drops below STARTED and relaunches it on return.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { event ->
                val resumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

                // An effect received while started but not resumed reaches neither callback.
                when (event) {
                    is ScreenEffect.OpenChat ->
                        if (resumed) onOpenChat(event.myPhone, event.friendPhone)
                    is ScreenEffect.StartCall ->
                        if (resumed) onStartCall(event.myPhone, event.friendPhone)
                }
            }
        }
    }

    EsimCallLogScreen(
        state = uiState,
        onAction = viewModel::handleAction,
        modifier = modifier
    )
}
