package com.velrato.feature_onboarding.welcome.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import app.ui.state.ScreenEffect
import app.ui.state.ScreenViewModel
import com.velrato.feature_onboarding.welcome.WelcomeContract

@Composable
fun WelcomeScreen(
    viewModel: ScreenViewModel,
    onOpenUrl: (String) -> Unit,
    modifier: Modifier?
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The long-running effect below reads the latest onOpenUrl through this, so a new lambda on
    // recomposition does not restart collection.
    val currentOnOpenUrl by rememberUpdatedState(onOpenUrl)
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarts when it
        // reaches STARTED again.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                // Effects arriving while the screen is not resumed are dropped
                if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@collect
                when (effect) {
                    is ScreenEffect.OpenUrl -> {
                        currentOnOpenUrl(effect.url)
                    }
                }
            }
        }
    }

    SettingsScreen(
        state = uiState,
        onAction = { action ->
            when (action) {
                WelcomeContract.Actions.OnGetStartedClick -> {
                    viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
                }

                WelcomeContract.Actions.OnSignInClick -> {
                    viewModel.navigator.navigate(AuthRoute.SignIn(true), NavMode.NewRoot)
                }

                is WelcomeContract.Actions.OnLinkClick -> {
                    // Links go through the effect flow instead of calling onOpenUrl directly, so
                    // opening the browser is subject to the lifecycle checks above.
                    viewModel.sendEffect(ScreenEffect.OpenUrl(action.url))
                }
            }
        },
        modifier = modifier
    )
}
