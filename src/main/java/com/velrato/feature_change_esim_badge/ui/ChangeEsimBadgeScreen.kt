/*
 * Shows the eSIM badge change sheet from the view model's state and turns each emitted effect into
 * a toast.
 */
package com.velrato.feature_change_esim_badge.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel
import titlesheet.ShowAddTitleSheet

@Composable
fun ChangeEsimBadgeScreen(
    viewModel: ChangeEsimBadgeViewModel,
    modifier: Modifier = Modifier
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Handle effects
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarts when it
        // starts again.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect(ToastCollector(context))
        }
    }

    // The sheet gets the current state value and sends user actions back through handleAction.
    ShowAddTitleSheet(state.value, viewModel::handleAction)
}
