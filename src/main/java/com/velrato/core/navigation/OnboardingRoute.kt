/*
 * Groups three parcelable onboarding routes that carry no data beyond a requestKey, each
 * defaulting to a distinct string prefixed with "onboarding_".
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object OnboardingRoute {

    @Parcelize
    data class FirstChoice(
        override val requestKey: String = "onboarding_first_choice"
    ) : Route

    @Parcelize
    data class Onboarding(
        override val requestKey: String = "onboarding_onboarding"
    ) : Route

    @Parcelize
    data class Welcome(
        override val requestKey: String = "onboarding_welcome"
    ) : Route
}
