/*
 * Declares get-started screen callbacks, all with empty defaults, so implementers override only
 * what they need.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

interface OnboardingGetStartedScreenEvents {
    fun onGetStartedClick() {

    }

    fun onLoginClick() {

    }

    fun onTermsClick() {

    }


    fun onSkipGetStartedClick() {

    }
}
