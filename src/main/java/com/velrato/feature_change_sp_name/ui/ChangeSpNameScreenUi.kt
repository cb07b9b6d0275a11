/*
 * Shows the change-name sheet from the view model's state and sends user actions back to
 * handleAction, while one-off effects become toasts. Both state and effect collection pause while
 * the screen is below STARTED.
 */
package com.velrato.feature_change_sp_name.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.chat.ui.AddTitleSheetHost
import com.velrato.feature_change_sp_name.ChangeSpNameViewModel

@Composable
fun ChangeSpNameScreen(
    viewModel: ChangeSpNameViewModel,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycle = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Keyed on the lifecycle owner, so a new owner restarts effect collection.
    LaunchedEffect(lifecycle) {
        lifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect(ToastCollector(context))
        }
    }

    AddTitleSheetHost(state, viewModel::handleAction)
}
