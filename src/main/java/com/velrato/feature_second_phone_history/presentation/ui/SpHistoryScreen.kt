/*
 * Renders the second-phone history screen from the view model's state and sends every UI action
 * back to it. While the screen is at least STARTED it also collects one-off effects. A
 * contacts-permission effect opens the system permission dialog, and the user's answer returns to
 * the view model as another action.
 */
package com.velrato.feature_second_phone_history.presentation.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_second_phone_history.presentation.HistoryAction
import com.velrato.feature_second_phone_history.presentation.SpHistoryAction
import com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel
import app.composables.HistoryScreen

@Composable
fun SpHistoryScreen(
    viewModel: SpHistoryViewModel,
    modifier: Modifier?
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current

    // The callback reports the user's answer once the request finished.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        viewModel.handleAction(SpHistoryAction.OnContactsPermissionResult(isGranted))
    }
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
        // returns, so the permission dialog is launched only while the screen is visible.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is HistoryAction.RequestContactsPermission -> {
                        launcher.launch(Manifest.permission.READ_CONTACTS)
                        // This runs right after the dialog is launched, before the answer arrives
                        // through the launcher callback.
                        viewModel.handleAction(SpHistoryAction.OnContactsPermissionRequested)
                    }
                }
            }
        }
    }

    HistoryScreen(
        uiState = state,
        onAction = viewModel::handleAction,
        modifier = modifier ?: Modifier
    )
}
