/*
 * Connects the settings view model to its UI. State is collected as Compose state and drawn by
 * drawSmsPackageContent, whose actions go to handleAction. One-off effects are passed to the
 * caller's toast callback.
 */
package com.velrato.feature.second_phone.internal.ui.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.sms.ui.drawSmsPackageContent
import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsEffects
import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsViewModel
import lifecycle.effects.LocalLifecycleOwner

@Composable
internal fun SecondPhoneSettingsScreen(
    viewModel: SecondPhoneSettingsViewModel,
    onShowErrorToast: (String) -> Unit,
    modifier: Modifier?,
) {
    val stateHolder = viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so collection restarts if the owner changes.
    LaunchedEffect(lifecycleOwner) {
        // Effects are collected only while the lifecycle is at least STARTED, so no toast fires in
        // the background.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is SecondPhoneSettingsEffects.ShowErrorToast -> onShowErrorToast(effect.text)
                }
            }
        }
    }

    stateHolder.value.drawSmsPackageContent(
        onAction = viewModel::handleAction,
        modifier = modifier,
    )
}
