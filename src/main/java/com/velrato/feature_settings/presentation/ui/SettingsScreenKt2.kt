/*
 * Connects a SettingsViewModel to the stateless settings UI. State is collected with lifecycle
 * awareness and passed down, and user actions go back through viewModel.onEvent. One-shot effects
 * are collected only while the lifecycle is at least STARTED, and collection restarts on each
 * return to STARTED. Effects that open a social URL, the market or Binance auth act only when
 * RESUMED and are otherwise dropped. Errors and the restore notice depend on canShowMessages,
 * while a user id copy is acted on whenever it arrives.
 */
package com.velrato.feature_settings.presentation.ui

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.lib_android_base.copyToClipboard
import com.velrato.feature_settings.R
import com.velrato.feature_settings.presentation.SettingsEffect
import com.velrato.feature_settings.presentation.SettingsViewModel

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onShowError: (String) -> Unit,
    onOpenMarket: () -> Unit,
    onOpenSocialUrl: (String) -> Unit,
    onStartBinanceAuth: () -> Unit,
    canShowMessages: () -> Boolean,
    modifier: Modifier?
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    val context = LocalContext.current

    // The effect collector outlives recompositions, so it reads the latest callbacks
    val currentOnShowError by rememberUpdatedState(onShowError)
    val currentOnOpenMarket by rememberUpdatedState(onOpenMarket)
    val currentOnOpenSocialUrl by rememberUpdatedState(onOpenSocialUrl)
    val currentOnStartBinanceAuth by rememberUpdatedState(onStartBinanceAuth)
    val currentCanShowMessages by rememberUpdatedState(canShowMessages)

    // Keyed on the owner, so a new lifecycleOwner cancels this collector and starts a fresh one.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                val resumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                // Messages use the caller's canShowMessages check instead of the resumed state.
                when (effect) {
                    is SettingsEffect.OpenSocialUrl -> {
                        if (resumed) currentOnOpenSocialUrl(effect.url)
                    }
                    SettingsEffect.OpenMarket -> {
                        if (resumed) currentOnOpenMarket()
                    }
                    SettingsEffect.StartBinanceAuth -> {
                        if (resumed) currentOnStartBinanceAuth()
                    }
                    is SettingsEffect.ShowError -> if (currentCanShowMessages()) {
                        currentOnShowError(effect.message)
                    }
                    is SettingsEffect.CopyUserId -> {
                        // Copying needs no gate, so the toast confirms every copy request.
                        context.copyToClipboard(effect.text)
                        Toast.makeText(context, R.string.message_copied, Toast.LENGTH_SHORT).show()
                    }
                    SettingsEffect.ShowRestoreInProgress -> {
                        if (currentCanShowMessages()) {
                            Toast.makeText(context, R.string.please_wait, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    // Named arguments select the stateless overload, which gets the state snapshot and sends
    // events back to the ViewModel.
    SettingsScreen(
        uiState = state,
        onAction = viewModel::onEvent,
        modifier = modifier
    )
}
