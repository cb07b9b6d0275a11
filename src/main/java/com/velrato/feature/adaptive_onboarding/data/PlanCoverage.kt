/*
 * Where a mobile-data plan chosen in the adaptive onboarding has to work: everywhere, in one
 * chosen country, or in one of the two regions the plan search knows.
 */
package com.velrato.feature.adaptive_onboarding.data

enum class PlanCoverage {
    Worldwide,
    Specific,
    Northamerica,
    Europe
}
