/*
 * Renders the product-selection onboarding step: the screen hands layout to the shared onboarding
 * content, and each product row is selectable. Continue is enabled only once a product is chosen,
 * and Back goes through the shared click events with the current step. Each row maps the product's
 * subtype to a title and an optional subtitle, and reports taps through onSelect.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents
import com.velrato.feature.adaptive_onboarding.data.Product

@Composable
fun OnboardingProductOption(
    selected: Boolean,
    product: Product,
    onSelect: (Product) -> Unit,
) {
    // The when is used as a value with no else branch, so every new Product subtype needs a branch
    // here. VirtualNumber pairs its title with null, which makes the row skip the subtitle instead
    // of resolving a resource.
    val (titleRes, subtitleRes) = when (product) {
        is Product.EsimPlan.Data -> R.string.onboarding_esim_plan to R.string.onboarding_esim_plan_desc
        is Product.VirtualNumber -> R.string.onboarding_virtual_number_plan to null
        is Product.EsimPlan.Worldwide -> R.string.onboarding_esim_world_plan to R.string.onboarding_esim_world_plan_desc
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
    product: Product?,
    commonClickEvents: OnboardingCommonClickEvents
) {
    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.onboarding_title_product_selection,
        descriptionRes = R.string.onboarding_description_product_selection,
        canContinue = product != null,
        clickEvents = commonClickEvents,
        onBack = { commonClickEvents.onBackClicked(currentStep) },
        content = { productListContent(product, commonClickEvents) }
    )
}
