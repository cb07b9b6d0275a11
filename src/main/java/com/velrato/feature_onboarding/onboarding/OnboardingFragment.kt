/*
 * Hosts the onboarding flow in a fragment that draws OnboardingScreen inside the app theme.
 */
package com.velrato.feature_onboarding.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import com.velrato.feature_onboarding.onboarding.ui.OnboardingScreen
import app.esim.theme.ThemeHost

class OnboardingFragment: Hilt_OnboardingFragment() {
    /**
     * The view model is scoped to this fragment, so it survives configuration changes.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            OnboardingScreen(viewModel = viewModel, modifier = Modifier)
        }
    }
}
