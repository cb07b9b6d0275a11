/*
 * Shows the splash view model's state, collected with lifecycle awareness, and routes each one-off
 * effect to whichever callbacks the caller passed most recently.
 */
package com.velrato.feature_splash.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.loader.ui.LoaderScreen
import com.velrato.feature_splash.presentation.SplashEffect
import com.velrato.feature_splash.presentation.SplashViewModel

/**
 * Splash screen.
 *
 * Renders the current splash state with [LoaderScreen] and, while the lifecycle is resumed,
 * forwards one-off effects to the market and close-app callbacks.
 */
@Composable
internal fun SplashScreen(
    viewModel: SplashViewModel,
    onOpenMarket: (String) -> Unit,
    onCloseApp: () -> Unit,
    modifier: Modifier?
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // These wrappers let the long-running collector below call the latest lambdas without
    // restarting when the caller passes new ones.
    val currentOnOpenMarket by rememberUpdatedState(onOpenMarket)
    val currentOnCloseApp by rememberUpdatedState(onCloseApp)

    // Keyed only on the lifecycle owner, so collection is relaunched only if the owner changes.
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled whenever the lifecycle drops below RESUMED and starts anew when
        // it returns, so effects are handled only while resumed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is SplashEffect.OpenMarket -> currentOnOpenMarket(effect.link)
                    SplashEffect.CloseApp -> currentOnCloseApp()
                }
            }
        }
    }

    LoaderScreen(
        state = state,
        modifier = modifier
    )
}
