/*
 * A plan duration is either a day count or Unlimited, and Unlimited prints as its name.
 */
package com.velrato.feature.adaptive_onboarding.data

sealed class PlanDuration {
    data class Days(val days: Int) : PlanDuration()
    data object Unlimited : PlanDuration() {
        override fun toString() = "Unlimited"
    }
}
