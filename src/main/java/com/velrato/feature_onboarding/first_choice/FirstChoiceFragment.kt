/*
 * Shows the first-choice onboarding screen in a fragment, wrapped in the app theme.
 */
package com.velrato.feature_onboarding.first_choice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import com.velrato.feature_onboarding.first_choice.ui.FirstChoiceScreen

class FirstChoiceFragment : Hilt_FirstChoiceFragment() {


    /**
     * Scoped to this fragment, so the view model survives configuration changes but not the
     * fragment's removal.
     */
    private val viewModel by viewModels<FirstChoiceViewModel>()

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            FirstChoiceScreen(viewModel, Modifier, 0)
        }
    }
}
