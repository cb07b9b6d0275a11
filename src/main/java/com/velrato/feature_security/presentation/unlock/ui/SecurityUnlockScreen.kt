/*
 * Hosts the unlock screen by passing the view model's state to the content composable and handing
 * user actions back to the view model. While the screen is at least started, it sends one-off
 * effects to the caller's callbacks. Back presses call the close-app callback.
 */
package com.velrato.feature_security.presentation.unlock.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_security.presentation.unlock.SecurityUnlockEffect
import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel
import app.ui.screens.SecurityUnlockScreen as SecurityUnlockContent

@Composable
internal fun SecurityUnlockScreen(
    viewModel: SecurityUnlockViewModel,
    onCloseApp: () -> Unit,
    onShowBiometricPrompt: () -> Unit,
    onShowToast: (String) -> Unit,
    modifier: Modifier?
) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the long-running effect collector call the latest callbacks
    // without restarting the LaunchedEffect when new lambdas arrive.
    val currentOnShowBiometricPrompt by rememberUpdatedState(onShowBiometricPrompt)
    val currentOnShowToast by rememberUpdatedState(onShowToast)

    BackHandler(onBack = onCloseApp)

    // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so effects are
    // not collected while the screen is stopped.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    SecurityUnlockEffect.ShowBiometricPrompt -> {
                        // The prompt opens only when the screen is resumed, so a request that
                        // arrives while it is only started is dropped and not retried.
                        if (lifecycleOwner.lifecycle.currentState.isAtLeast(
                                Lifecycle.State.RESUMED,
                            )
                        ) {
                            currentOnShowBiometricPrompt()
                        }
                    }

                    is SecurityUnlockEffect.ShowToast -> currentOnShowToast(effect.message)
                }
            }
        }
    }

    SecurityUnlockContent(
        uiState = state,
        onAction = remember(viewModel) { viewModel::handleAction },
        modifier = modifier ?: Modifier,
    )
}
