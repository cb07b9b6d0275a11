/*
 * Runs one phone-country fetch. Error and network-error results dispatch SpLoadError, while
 * success dispatches nothing and its value is unused.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.lib_android_base.domain.OperationResult

class SpDataLoader(private val viewModel: AdaptiveOnboardingViewModel) {
    suspend fun run() {
        when (viewModel.fetchPhoneCountriesUseCase.fetchPhoneCountries()) {
            is OperationResult.ResultSuccess -> Unit
            is OperationResult.ResultError, OperationResult.ResultNetworkError -> viewModel.dispatch(AdaptiveOnboardingViewModel.Action.SpLoadError)
        }
        // The flag is cleared after any outcome, after SpLoadError when the fetch fails.
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.SpLoadingChanged(false))
    }
}
