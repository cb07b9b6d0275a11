package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import app.model3.Result2

class SpDataLoader(private val viewModel: AdaptiveOnboardingViewModel) {
    suspend fun run() {
        // The fetched data is discarded here; only failure dispatches an action, and loading is
        // cleared after both outcomes.
        when (viewModel.phoneCountriesUseCase.phoneCountriesRepository.fetchPhoneCountries()) {
            is Result2.Success -> Unit
            is Result2.Failure, is Result2.NetworkFailure -> viewModel.dispatch(AdaptiveOnboardingViewModel.Action.SpLoadError)
        }
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.SpLoadingChanged(false))
    }
}
