/*
 * Callbacks the onboarding UI raises towards its host. Every method has an empty default body, so
 * an implementer overrides only the events it handles; the fragment overrides all nine.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import app.country.ui.CountryCodeUi

interface AdaptiveOnboardingListener {
    fun onBackClicked() {}
    fun onContinueClicked() {}
    fun onTextEntered(text: String) {}
    fun onStepChanged(currentStep: AdaptiveOnboardingViewModel.Step) {}
    fun onStepSelected(currentStep: AdaptiveOnboardingViewModel.Step) {}
    fun onScreenShown(currentStep: AdaptiveOnboardingViewModel.Step) {}
    fun onProductSelected(product: CoverageSelection) {}
    fun onProductInfoClicked(product: CoverageSelection) {}
    fun onUnavailableCountryClicked(countryCodeUi: CountryCodeUi) {}
}
