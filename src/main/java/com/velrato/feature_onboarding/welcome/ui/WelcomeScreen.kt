/*
 * Draws the welcome UI through SettingsScreen with the default UI state. Get-started and sign-in
 * actions go to the view model's navigator, and link clicks go to the caller's onOpenUrl.
 */
package com.velrato.feature_onboarding.welcome.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velrato.feature_onboarding.welcome.WelcomeContract
import com.velrato.feature_onboarding.welcome.WelcomeViewModel
import app.terms.ui.SettingsScreen
import app.ui.state.UiStateDefault

@Composable
fun WelcomeScreen(
    viewModel: WelcomeViewModel,
    onOpenUrl: (String) -> Unit,
    modifier: Modifier?
) {
    // A null modifier falls back to the empty Modifier, so callers may pass null.
    SettingsScreen(
        uiState = UiStateDefault,
        onAction = { action ->
            when (action) {
                WelcomeContract.Actions.OnGetStartedClick -> viewModel.navigator.onGetStarted()

                WelcomeContract.Actions.OnSignInClick -> viewModel.navigator.onSignIn()

                is WelcomeContract.Actions.OnLinkClick -> onOpenUrl(action.url)
            }
        },
        modifier = modifier ?: Modifier
    )
}
