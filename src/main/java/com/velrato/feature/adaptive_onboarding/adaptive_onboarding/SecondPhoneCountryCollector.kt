package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import app.country.ui.PhoneCountry
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the view model's country list in step with each emitted list and preselects a country
 * while a question is open.
 */
class SecondPhoneCountryCollector(private val viewModel: AdaptiveOnboardingViewModel) :
    FlowCollector<List<SecondPhoneCountryEntry>> {
    override suspend fun emit(value: List<SecondPhoneCountryEntry>) {
        // Replaced on every emission, even with an empty list; then nothing is preselected.
        viewModel.countries = value
        when (val selection = (viewModel.state as AdaptiveOnboardingViewModel.OnboardingState).selection) {
            is CoverageSelection.OnboardingQuestion -> {
                // Preselect the first available country for the current question.
                value.firstOrNull()?.let { country ->
                    val capabilities = country.capabilities
                    // supportsSmsAndCalls comes from hasCallsAndSms, not from the two separate
                    // flags.
                    viewModel.dispatch(
                        AdaptiveOnboardingViewModel.Action.QuestionChanged(
                            selection.copy(
                                secondPhoneCountry = PhoneCountry(
                                    code = country.countryCode,
                                    supportsSms = capabilities.contains(
                                        SecondPhoneCountryEntry.Capability.SMS
                                    ),
                                    supportsCalls = capabilities.contains(
                                        SecondPhoneCountryEntry.Capability.CALLS
                                    ),
                                    supportsSmsAndCalls = country.hasCallsAndSms()
                                )
                            )
                        )
                    )
                }
            }

            else -> {}
        }
        // Runs after any preselection dispatch and for every selection type.
        viewModel.onCountriesUpdated()
    }
}
