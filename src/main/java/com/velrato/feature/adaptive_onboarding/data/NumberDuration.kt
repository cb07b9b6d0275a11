/*
 * How long the user wants a second phone number for; offered in this order on the duration step.
 */
package com.velrato.feature.adaptive_onboarding.data

enum class NumberDuration {
    OneMonth,
    ThreeMonths,
    OneYear
}
