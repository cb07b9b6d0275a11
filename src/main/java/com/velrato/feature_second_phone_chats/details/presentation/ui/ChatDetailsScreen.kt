/*
 * Binds the chat details view model to the screen. State is collected with lifecycle awareness and
 * handed to ChatDetailsContent, with handleAction receiving user actions. Effects are collected in
 * a coroutine that repeatOnLifecycle starts each time the owner reaches STARTED and cancels when
 * it falls below.
 */
package com.velrato.feature_second_phone_chats.details.presentation.ui

import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel

@Composable
internal fun ChatDetailsScreen(
    viewModel: ChatDetailsViewModel,
    onOpenImage: (String) -> Unit,
    onShowError: (String) -> Unit,
    modifier: Modifier?,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner restarts effect collection.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect(
                ChatDetailsEffectCollector(lifecycleOwner, onOpenImage, onShowError)
            )
        }
    }

    ChatDetailsContent(
        uiState = state,
        onAction = viewModel::handleAction,
        modifier = modifier ?: Modifier
    )

}
