/*
 * Renders the onboarding step where the user picks where an eSIM plan applies, plus the row that
 * shows one coverage choice. PlanCoverageStep narrows the selection to a data plan and hands the
 * layout to the shared onboarding content, one row per PlanCoverage. It marks the step valid once
 * that plan has a coverage (the worldwide plan with a number needs none). Next goes to the
 * following step. CoverageOption turns a PlanCoverage into a localized label for the shared text
 * selector.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature.adaptive_onboarding.R
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.PlanCoverage

@Composable
fun PlanCoverageStep(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    // A null or non-data selection becomes null here, so coverage is null and the step stays
    // invalid instead of the cast throwing.
    val plan = product as? CoverageSelection.CoverageSelected.DataAmountItem
    val coverage = plan?.planCoverage
    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.where_would_like_to_travel,
        subtitleRes = R.string.uz_and_other_plans_confussion_reducer,
        mainBtnEnabled = coverage != null || product is CoverageSelection.CoverageSelected.Other,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) },
        extraContent = {
            Column(
                modifier = Modifier.padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                PlanCoverage.entries.forEach { option ->
                    CoverageOption(selected = coverage == option, coverage = option) {
                        commonClickEvents.onProductSelected(
                            (plan ?: CoverageSelection.CoverageSelected.DataAmountItem()).copy(planCoverage = option)
                        )
                    }
                }
            }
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
    // compile until it gets a label. Europe comes from the region mapper, which needs the
    // context; the others come from string resources.
    val text = when (coverage) {
        PlanCoverage.Worldwide -> stringResource(R.string.worldwide)
        PlanCoverage.Specific -> stringResource(R.string.choose_country)
        PlanCoverage.Northamerica -> stringResource(R.string.region_north_america)
        PlanCoverage.Europe -> FlagCountryMapper.getRegionNameDefault(context, "Europe")
    }
    TextOptionSelector(
        text = text,
        selected = selected,
        onOptionSelected = onClick
    )
}
