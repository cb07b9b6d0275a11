/*
 * Draws the activation screen from the view model's state and sends user actions back to
 * handleAction. State is collected with lifecycle awareness, and effects go to a
 * CopyTextCollector.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel
import app.activation.ui.ActivationScreen

@Composable
internal fun ZalviMexScreen(
    viewModel: ZalviMexViewModel,
    modifier: Modifier?
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current
    val ctx = LocalContext.current

    // Effects are only collected while the screen is at least started
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled when the lifecycle falls below STARTED and restarts when it
        // returns; a new lifecycleOwner restarts the block.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect(CopyTextCollector(ctx))
        }
    }


    ActivationScreen(
        uiState = state,
        onAction = viewModel::handleAction,
        modifier = modifier ?: Modifier
    )
}
