/*
 * Groups the adaptive onboarding destinations as parcelable data classes, each with a default
 * request key of its own.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object AdaptiveOnboardingRoute {

    @Parcelize
    data class AdaptiveOnboarding(
        override val requestKey: String = "adaptive_onboarding_adaptive_onboarding"
    ) : Route

    @Parcelize
    data class NoMatch(
        override val requestKey: String = "adaptive_onboarding_no_match"
    ) : Route
}
