/*
 * Holder class that cannot be instantiated; its empty companion object defines no navigation
 * actions.
 */
package com.velrato.feature_onboarding.onboarding

class OnboardingFragmentDirections private constructor() {
    companion object
}
