/*
 * Declares an empty OnboardingCommonClickEvents implementation that adds no behavior of its own.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents

class OnboardingSelectPlanDurationContentClickEvents : OnboardingCommonClickEvents {

}
