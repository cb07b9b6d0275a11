/*
 * Gives virtual-number products a short onboarding made of only the two opening steps.
 */
package com.velrato.feature.adaptive_onboarding.data

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.domain.OnboardingStepsStrategy

/**
 * GetStarted -> SelectProduct
 */
class VirtualNumberOnboardingStrategy : OnboardingStepsStrategy {
    override fun getSteps(): List<AdaptiveOnboardingViewModel.Step> {
        return Companion.steps
    }
    companion object {
        /**
         * This list is created once in the companion object, and every call and every instance
         * returns that same list.
         */
        val steps = listOf(
            AdaptiveOnboardingViewModel.Step.GetStarted,
            AdaptiveOnboardingViewModel.Step.SelectProduct
        )
    }
}
