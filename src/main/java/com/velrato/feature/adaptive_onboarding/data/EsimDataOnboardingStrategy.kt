/*
 * Builds the ordered onboarding steps for a data eSIM plan from the product's coverage and
 * duration. Every result starts with GetStarted, SelectProduct and SelectPlanCoverage, and ends
 * with Personalized.
 */
package com.velrato.feature.adaptive_onboarding.data

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.domain.OnboardingStepsStrategy

class EsimDataOnboardingStrategy(
    val product: Product.EsimPlan.Data
) : OnboardingStepsStrategy {
    override fun getSteps() : List<AdaptiveOnboardingViewModel.Step> {
        return buildList {
            add(AdaptiveOnboardingViewModel.Step.GetStarted)
            add(AdaptiveOnboardingViewModel.Step.SelectProduct)
            add(AdaptiveOnboardingViewModel.Step.SelectPlanCoverage)
            // Worldwide coverage skips the country, duration and amount steps and goes straight to
            // choosing a phone country.
            when(product.coverage) {
                PlanCoverage.Worldwide -> {
                    add(AdaptiveOnboardingViewModel.Step.SelectPlanPhoneCountry)
                }
                else -> {
                    if (product.coverage == PlanCoverage.Specific) {
                        add(AdaptiveOnboardingViewModel.Step.SelectPlanCountry)
                    }
                    add(AdaptiveOnboardingViewModel.Step.SelectPlanDuration)
                    // Unlimited duration asks for a phone country instead of an amount. For
                    // example, Specific coverage with Days(7) gives GetStarted, SelectProduct,
                    // SelectPlanCoverage, SelectPlanCountry, SelectPlanDuration, SelectPlanAmount,
                    // Personalized.
                    if (product.duration == PlanDuration.Unlimited) {
                        add(AdaptiveOnboardingViewModel.Step.SelectPlanPhoneCountry)
                    } else {
                        add(AdaptiveOnboardingViewModel.Step.SelectPlanAmount)
                    }
                }
            }
            add(AdaptiveOnboardingViewModel.Step.Personalized)
        }
    }
}
