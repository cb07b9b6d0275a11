/*
 * Renders the onboarding step where the user picks where an eSIM plan applies, plus the row that
 * shows one coverage choice. PlanCoverageStep narrows the product to an eSIM plan and hands the
 * layout to the shared onboarding content. It marks the step valid only once that plan has a
 * coverage. Next reports the coverage step's next-click event with saveData set. CoverageOption
 * turns a PlanCoverage into a localized label for the shared text selector.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature.adaptive_onboarding.R
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents
import com.velrato.feature.adaptive_onboarding.data.PlanCoverage
import com.velrato.feature.adaptive_onboarding.data.Product

@Composable
fun PlanCoverageStep(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: Product?,
    commonClickEvents: OnboardingCommonClickEvents
) {
    // A null or non-eSIM product becomes null here, so coverage is null and isValid stays false
    // instead of the cast throwing.
    val product = product as? Product.EsimPlan
    val coverage = product?.coverage
    OnboardingCommonContent(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        title = R.string.where_would_like_to_travel,
        subtitle = R.string.uz_and_other_plans_confussion_reducer,
        isValid = coverage != null,
        commonClickEvents = commonClickEvents,
        onNextClick = { commonClickEvents.StepClickHandler(currentStep, SelectPlanCoverageClickEvents.NEXT_CLICK, saveData = true) },
        content = {
            PlanSummaryContent(
                product = product,
                commonClickEvents = commonClickEvents
            )
        }
    )

}

@Composable
fun CoverageOption(
    selected: Boolean,
    coverage: PlanCoverage,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The when is exhaustive over the four coverages, so a new PlanCoverage constant will not
    // compile until it gets a label. Europe and US come from the region mapper, which needs the
    // context; Worldwide and Uzbekistan come from string resources.
    val text = when (coverage) {
        PlanCoverage.Worldwide -> stringResource(R.string.worldwide)
        PlanCoverage.EUROPEAN_UNION -> FlagCountryMapper.getRegionNameDefault(context, "Europe")
        PlanCoverage.US -> FlagCountryMapper.getRegionNameDefault(context, "US")
        PlanCoverage.UZ -> stringResource(R.string.uzbekistan)
    }
    TextOptionSelector(
        text = text,
        isSelected = selected,
        onClick = onClick
    )
}
