/*
 * Renders the step for choosing a data amount for an eSIM data plan, with one option for each
 * value in dataAmountsMb in list order. Each option is labelled through formatCount and shows as
 * selected when it equals the plan's selectedAmount. Taps report the plan with that amount through
 * onProductSelected, and Next goes to the following step.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.velrato.core_resources.formatCount
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

@Composable
fun OnboardingSelectPlanAmountScreen(
    dataAmountsMb: List<Int>,
    isRangeLoading: Boolean,
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    // Any selection that is not a data plan gives null, so no amount is selected and Next is
    // off.
    val planProduct = product as? CoverageSelection.CoverageSelected.DataAmountItem
    // Next needs a picked amount and stays off while the amounts load
    val nextEnabled = planProduct?.selectedAmount != null && !isRangeLoading

    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.onboarding_select_plan_amount_title,
        subtitleRes = R.string.onboarding_select_plan_amount_hint,
        mainBtnEnabled = nextEnabled,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) }
    ) {
        // An empty list renders no options. Duplicate values would give several rows, all selected
        // together.
        dataAmountsMb.forEach { amount ->
            OnboardingSelectPlanAmountOption(
                selected = planProduct?.selectedAmount == amount,
                amount = amount,
                onClick = { commonClickEvents.onProductSelected((planProduct ?: CoverageSelection.CoverageSelected.DataAmountItem()).copy(selectedAmount = amount)) }
            )
        }
    }
}

@Composable
fun OnboardingSelectPlanAmountOption(
    selected: Boolean,
    amount: Int,
    onClick: () -> Unit
) {
    // The label comes from formatCount with the composition's context and the raw amount, so the
    // shown text depends on that helper.
    TextOptionSelector(
        formatCount(LocalContext.current, amount),
        selected = selected,
        onOptionSelected = onClick
    )
}
