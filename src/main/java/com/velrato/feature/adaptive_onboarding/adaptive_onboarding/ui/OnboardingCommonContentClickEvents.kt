/*
 * Implements OnboardingCommonClickEvents without adding or overriding any member.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents

class OnboardingCommonContentClickEvents: OnboardingCommonClickEvents {

}
