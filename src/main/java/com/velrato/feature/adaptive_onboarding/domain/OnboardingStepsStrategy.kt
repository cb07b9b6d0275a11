/*
 * Abstracts how the adaptive onboarding view model obtains its list of steps.
 */
package com.velrato.feature.adaptive_onboarding.domain

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel

interface OnboardingStepsStrategy {
    fun getSteps(): List<AdaptiveOnboardingViewModel.Step>
}
