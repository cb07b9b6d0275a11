/*
 * Collects the UI callbacks shared by the onboarding step screens. Each callback has an empty
 * default body, so an implementer overrides only the events it handles. Step-aware callbacks
 * receive the current AdaptiveOnboardingViewModel.Step, so one handler can serve every step.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.feature.adaptive_onboarding.data.CountryCodeUi
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

interface OnboardingCommonClickEvents {
    fun onSkipClick(currentStep: AdaptiveOnboardingViewModel.Step) {

    }
    fun onBackClick() {

    }

    fun onStepShown(currentStep: AdaptiveOnboardingViewModel.Step) {
    }

    fun onContinueClick(currentStep: AdaptiveOnboardingViewModel.Step) {
    }

    fun onTextChanged(text: String) {
    }

    fun onCloseClick() {
    }

    fun onCountrySelected(countryCodeUi: CountryCodeUi) {
    }

    fun onProductSelected(product: CoverageSelection) {

    }

    fun onBuyClick(product: CoverageSelection) {

    }
}
