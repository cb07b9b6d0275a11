/*
 * Declares a private class implementing OnboardingCommonClickEvents with an empty body, visible
 * only in this file.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents

private class OnboardingSelectPlanAmountClickEvents : OnboardingCommonClickEvents {

}
