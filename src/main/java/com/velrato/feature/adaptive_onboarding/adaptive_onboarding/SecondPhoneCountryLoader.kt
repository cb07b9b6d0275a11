/*
 * Collects the flow from SecondPhoneCountries.observe and drops disabled entries, then
 * SecondPhoneCountryCollector stores and applies each filtered list.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import phone.SecondPhoneCountries

class SecondPhoneCountryLoader(private val viewModel: AdaptiveOnboardingViewModel) {
    suspend fun run() {
        SecondPhoneCountries.observe(viewModel.getPhoneCountriesUseCase)
            .collect(EnabledEntryFilterCollector(SecondPhoneCountryCollector(viewModel)))
    }
}
