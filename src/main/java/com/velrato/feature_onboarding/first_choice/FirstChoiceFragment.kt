package com.velrato.feature_onboarding.first_choice

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.onboarding.FirstChoiceViewModel
import app.onboarding.HiltFirstChoiceFragment
import app.esim.theme.ThemeHost

class FirstChoiceFragment : HiltFirstChoiceFragment() {


    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    private val viewModel by viewModels<FirstChoiceViewModel>()

    @Composable
    override fun content() {
        ThemeHost(true) {
            FirstChoice(viewModel)
        }
    }
}
