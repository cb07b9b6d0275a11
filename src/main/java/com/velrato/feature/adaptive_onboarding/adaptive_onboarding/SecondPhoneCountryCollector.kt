/*
 * Receives each country list and stores it on the view model. When the current coverage selection
 * is an onboarding question, it preselects the list's first country in that question. Every emit
 * then ends with onCountriesUpdated, so the view model handles the stored list and any question
 * change together.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.feature.adaptive_onboarding.data.PhoneCountry
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlinx.coroutines.flow.FlowCollector

class SecondPhoneCountryCollector(private val viewModel: AdaptiveOnboardingViewModel) :
    FlowCollector<List<SecondPhoneCountryEntry>> {
    override suspend fun emit(value: List<SecondPhoneCountryEntry>) {
        viewModel.countries = value
        // The selection is read afresh on each emission. While a question is active, every new
        // list overwrites that question's phoneCountry with the list's first entry, and an empty
        // list leaves the question unchanged.
        when (val selection = viewModel.currentState().coverageSelection) {
            is CoverageSelection.OnboardingQuestion -> {
                // Preselect the first available country for the current question.
                value.firstOrNull()?.let { country ->
                    val capabilities = country.capabilities
                    // hasCallsAndSms comes from the country's hasCallsAndSms, not from the two separate
                    // flags.
                    viewModel.dispatch(
                        AdaptiveOnboardingViewModel.Action.QuestionChanged(
                            selection.copy(
                                phoneCountry = PhoneCountry(
                                    countryCode = country.countryCode,
                                    hasSms = capabilities.contains(
                                        SecondPhoneCountryEntry.Capability.SMS
                                    ),
                                    hasCalls = capabilities.contains(
                                        SecondPhoneCountryEntry.Capability.CALLS
                                    ),
                                    hasCallsAndSms = country.hasCallsAndSms()
                                )
                            )
                        )
                    )
                }
            }

            else -> {}
        }
        // This runs even for an empty list or a non-question selection, where no QuestionChanged
        // was dispatched.
        viewModel.onCountriesUpdated()
    }
}
