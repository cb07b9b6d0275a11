/*
 * Builds the ordered onboarding step list from the selected product's coverage and duration. The
 * list always opens with GetStarted, SelectProduct and SelectPlanCoverage, and ends with
 * Personalized.
 */
package com.velrato.feature.adaptive_onboarding.data

import app.onboarding.adaptive.AdaptiveOnboardingStepsSource
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel.Step
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected

class AdaptiveOnboardingStepsProvider(val product: CoverageSelected.DataAmountItem) : AdaptiveOnboardingStepsSource {
    override fun getSteps() : List<Step> {
        return buildList {
            add(Step.GetStarted)
            add(Step.SelectProduct)
            add(Step.SelectPlanCoverage)
            // Worldwide asks only for a phone country. Every other coverage asks for a duration,
            // and Specific also asks for a country first.
            when (product.planCoverage) {
                PlanCoverage.Worldwide -> {
                    add(Step.SelectPlanPhoneCountry)
                }

                else -> {
                    if (product.planCoverage == PlanCoverage.Specific) {
                        add(Step.SelectPlanCountry)
                    }
                    add(Step.SelectPlanDuration)
                    // Unlimited asks for a phone country instead of an amount, matching
                    // findSuitableMdPlan, where Unlimited with a phone country requests
                    // sms-calls-data.
                    if (product.planDuration == AdaptiveDuration.Unlimited) {
                        add(Step.SelectPlanPhoneCountry)
                    } else {
                        add(Step.SelectPlanAmount)
                    }
                }
            }
            add(Step.Personalized)
        }
    }
}
