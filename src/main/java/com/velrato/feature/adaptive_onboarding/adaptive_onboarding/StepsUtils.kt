/*
 * Converts an onboarding step into the fixed string value that is sent to analytics. The match is
 * on the enum ordinal, not on the constant itself.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.feature_analytics.domain.AnalyticsValue

fun AdaptiveOnboardingViewModel.Step.toAnalyticsValue(): AnalyticsValue.StringVal {
    return AnalyticsValue.StringVal(
        // Steps are mapped by their declaration order in AdaptiveOnboardingViewModel.Step
        when (ordinal) {
            0 -> "welcome"
            1 -> "usage_goals"
            2 -> "vn_capabilities"
            3 -> "vn_duration"
            4 -> "vn_country"
            5 -> "md_destination"
            6 -> "md_origin_country"
            7 -> "md_duration"
            8 -> "md_country"
            9 -> "md_data_amount"
            10 -> "personalizing"
            else -> throw NoWhenBranchMatchedException()
        }
    )
}
