/*
 * Renders the product-selection onboarding step: the screen hands layout to the shared onboarding
 * content, and each product row is selectable. Continue is enabled only once a product is chosen,
 * Next goes to the following step, and Back goes through the shared top bar. Each row maps the product's
 * subtype to a title and an optional subtitle, and reports taps through onSelect.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

@Composable
fun OnboardingProductOption(
    selected: Boolean,
    product: CoverageSelection,
    onSelect: (CoverageSelection) -> Unit,
) {
    // The when is used as a value with no else branch, so every new CoverageSelection subtype needs a branch
    // here. VirtualNumber pairs its title with null, which makes the row skip the subtitle instead
    // of resolving a resource.
    val (titleRes, subtitleRes) = when (product) {
        is CoverageSelection.CoverageSelected.DataAmountItem -> R.string.onboarding_esim_plan to R.string.onboarding_esim_plan_desc
        is CoverageSelection.OnboardingQuestion -> R.string.onboarding_virtual_number_plan to null
        is CoverageSelection.CoverageSelected.Other -> R.string.onboarding_esim_world_plan to R.string.onboarding_esim_world_plan_desc
    }
    TextOptionSelector(
        stringResource(titleRes),
        subtitleRes?.let { stringResource(it) },
        selected
    ) {
        onSelect(product)
    }
}

@Composable
fun OnboardingSelectProductScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.onboarding_title_product_selection,
        subtitleRes = R.string.onboarding_description_product_selection,
        mainBtnEnabled = product != null,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) },
        extraContent = { productListContent(product, commonClickEvents) }
    )
}

/**
 * One row per kind of answer: a virtual number, a data plan, a worldwide plan with a number. The
 * row of the kind already chosen is selected; tapping it keeps the answers given so far, tapping
 * another kind starts that kind's answers afresh.
 */
@Composable
private fun productListContent(product: CoverageSelection?, commonClickEvents: AdaptiveOnboardingListener) {
    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        listOf(
            CoverageSelection.OnboardingQuestion(),
            CoverageSelection.CoverageSelected.DataAmountItem(),
            CoverageSelection.CoverageSelected.Other(),
        ).forEach { option ->
            val selected = product != null && product::class == option::class
            OnboardingProductOption(selected, option) {
                commonClickEvents.onProductSelected(if (selected) product!! else option)
            }
        }
    }
}
