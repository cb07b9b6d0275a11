/*
 * Marks phone-country loading as started, then launches SpDataLoader in the view model's scope.
 * SpDataLoader clears the flag when the fetch returns.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SpDataInitializer(private val viewModel: AdaptiveOnboardingViewModel) {
    fun run() {
        AdaptiveOnboardingViewModel.defaultQuestion
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.SpLoadingChanged(true))
        viewModel.viewModelScope.launch { SpDataLoader(viewModel).run() }
    }
}
