/*
 * Renders the step for choosing a data amount for an eSIM data plan, with one option for each
 * value in dataAmountsMb in list order. Each option is labelled through formatCount and shows as
 * selected when it equals the product's dataAmount. Taps pass the raw Int to selectPlanAmount, and
 * Next calls onNextClick with the current step.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.velrato.core_resources.formatCount
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents
import com.velrato.feature.adaptive_onboarding.data.Product

@Composable
fun OnboardingSelectPlanAmountScreen(
    dataAmountsMb: List<Int>,
    isUnlimitedSupported: Boolean,
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: Product?,
    commonClickEvents: OnboardingCommonClickEvents
) {
    // Any product that is not an EsimPlan.Data gives null, so no amount is selected and Next is
    // off.
    val planProduct = product as? Product.EsimPlan.Data
    // Next needs a picked amount and stays off while the flag is set
    val nextEnabled = planProduct?.dataAmount != null && !isUnlimitedSupported

    OnboardingCommonContent(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        titleRes = R.string.onboarding_select_plan_amount_title,
        hintRes = R.string.onboarding_select_plan_amount_hint,
        buttonsContent = null,
        extraActionsEnabled = nextEnabled,
        commonClickEvents = commonClickEvents,
        onExtraActionClick = { commonClickEvents.onNextClick(currentStep) }
    ) {
        // An empty list renders no options. Duplicate values would give several rows, all selected
        // together.
        dataAmountsMb.forEach { amount ->
            OnboardingSelectPlanAmountOption(
                selected = planProduct?.dataAmount == amount,
                amount = amount,
                onClick = { commonClickEvents.selectPlanAmount(amount) }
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
        onClick = onClick
    )
}
