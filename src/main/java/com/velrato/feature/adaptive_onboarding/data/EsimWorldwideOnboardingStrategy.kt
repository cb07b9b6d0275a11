/*
 * Supplies a fixed onboarding step sequence for worldwide eSIM plans and reads no product data.
 */
package com.velrato.feature.adaptive_onboarding.data

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.domain.OnboardingStepsStrategy

/**
 * GetStarted -> SelectProduct -> SelectPlanCoverage -> SelectPlanPhoneCountry -> Personalized
 */
class EsimWorldwideOnboardingStrategy : OnboardingStepsStrategy {
    override fun getSteps(): List<AdaptiveOnboardingViewModel.Step> {
        // A new list is built on every call. Its order matches the Worldwide branch of
        // EsimDataOnboardingStrategy, so a change to one sequence should be made in both.
        return listOf(
            AdaptiveOnboardingViewModel.Step.GetStarted,
            AdaptiveOnboardingViewModel.Step.SelectProduct,
            AdaptiveOnboardingViewModel.Step.SelectPlanCoverage,
            AdaptiveOnboardingViewModel.Step.SelectPlanPhoneCountry,
            AdaptiveOnboardingViewModel.Step.Personalized,
        )
    }
}
