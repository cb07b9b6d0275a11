/*
 * Connects ChatsListViewModel to the UI: its state flow is collected with lifecycle awareness, a
 * launcher bound to the current lifecycle owner is started, and ChatsListContent renders that
 * state while routing user actions back to handleAction.
 */
package com.velrato.feature_second_phone_chats.list.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel

@Composable
internal fun ChatsListScreen(
    viewModel: ChatsListViewModel,
    onShowError: (String) -> Unit,
    modifier: Modifier?
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so the launcher is restarted only when the lifecycle owner changes.
    LaunchedEffect(lifecycleOwner) {
        com.velrato.feature_second_phone_chats.list.presentation.ui.ChatsListLifecycleLauncher(lifecycleOwner, viewModel, onShowError)
    }

    ChatsListContent(
        uiState = state,
        onAction = viewModel::handleAction,
        modifier = modifier ?: Modifier
    )
}
