/*
 * Renders PlanSettingsContent from the view model's state and routes user actions back to
 * handleAction. In parallel, it collects one-off effects while the lifecycle is at least STARTED
 * and passes the lpaPlusCode of each ActivateEsim effect to the caller's callback.
 */
@file:JvmName("PlanSettingsScreenKt")

package com.velrato.feature_esim_setup.plan_settings.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import plansettings.PlanSettingsContent
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEffect
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel

// Android-specific wrapper that hooks into the ViewModel effects
@Composable
fun PlanSettingsScreen(
    viewModel: PlanSettingsViewModel,
    onActivateEsim: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The long-running effect below reads this holder, so it always calls the latest callback
    // without restarting collection when the caller passes a new lambda.
    val currentOnActivateEsim by rememberUpdatedState(onActivateEsim)

    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarted on return,
        // so the callback is not invoked while the screen is stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is PlanSettingsEffect.ActivateEsim -> currentOnActivateEsim(effect.lpaPlusCode)
                }
            }
        }
    }

    // Delegate all UI rendering to the content composable
    PlanSettingsContent(
        uiState = state,
        onAction = viewModel::handleAction,
        modifier = modifier
    )
}
