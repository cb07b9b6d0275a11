/*
 * Implements OnboardingCommonClickEvents with an empty body, adding or overriding no member.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents

class OnboardingCommonContentWithSearchClickEvents: OnboardingCommonClickEvents {

}
