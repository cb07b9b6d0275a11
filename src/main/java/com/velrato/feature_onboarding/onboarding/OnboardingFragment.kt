package com.velrato.feature_onboarding.onboarding

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.velrato.feature_onboarding.onboarding.ui.OnboardingScreen
import app.ui.onboarding.HiltComponentFragment
import app.esim.theme.ThemeHost

class OnboardingFragment: HiltComponentFragment() {
    /**
     * viewModels() scopes the view model to this fragment.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    @Composable
    override fun Content() {
        ThemeHost.ThemedContent(true) {
            OnboardingScreen(viewModel = viewModel)
        }
    }
}
