/*
 * Maps each onboarding Step to the string sent as the "screen_type" value of the
 * onboarding_screen_show analytics event.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.feature_analytics.domain.AnalyticsValue

internal fun AdaptiveOnboardingViewModel.Step.toAnalyticsParam(): AnalyticsValue.StringVal {
    // The when has no else branch, so it must cover every Step; adding a Step stops compilation
    // until a string is mapped here. For example, VnCountry gives "vn_country", and GetStarted
    // gives "welcome" rather than its own name.
    val value = when (this) {
        AdaptiveOnboardingViewModel.Step.GetStarted -> "welcome"
        AdaptiveOnboardingViewModel.Step.UsageGoals -> "usage_goals"
        AdaptiveOnboardingViewModel.Step.VnCapabilities -> "vn_capabilities"
        AdaptiveOnboardingViewModel.Step.VnDuration -> "vn_duration"
        AdaptiveOnboardingViewModel.Step.VnCountry -> "vn_country"
        AdaptiveOnboardingViewModel.Step.MdDestination -> "md_destination"
        AdaptiveOnboardingViewModel.Step.MdOriginCountry -> "md_origin_country"
        AdaptiveOnboardingViewModel.Step.MdDuration -> "md_duration"
        AdaptiveOnboardingViewModel.Step.MdCountry -> "md_country"
        AdaptiveOnboardingViewModel.Step.MdDataAmount -> "md_data_amount"
        AdaptiveOnboardingViewModel.Step.Personalizing -> "personalizing"
    }
    return AnalyticsValue.StringVal(value)
}
