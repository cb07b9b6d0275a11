/*
 * Renders the onboarding step for the phone's country, plus the row that shows one country option.
 * PhoneCountryStep narrows the product to an eSIM plan and shows the plan summary as its content.
 * The step is valid once that plan's wwExtraCountryCodes is non-null. Next sends the phone-country
 * next-click event with saveData set.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable

import com.velrato.feature.adaptive_onboarding.R
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents
import com.velrato.feature.adaptive_onboarding.data.Product

/**
 * Passes the label and selection state straight to the shared country selector; the caller must
 * supply the label already formatted.
 */
@Composable
fun PhoneCountryOption(selected: Boolean, text: String, onClick: () -> Unit) {
    CountryOptionSelector(
        text = text,
        isSelected = selected,
        onClick = onClick
    )
}

@Composable
fun PhoneCountryStep(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: Product?,
    commonClickEvents: OnboardingCommonClickEvents
) {
    val product = product as? Product.EsimPlan
    // Only whether this value is null is checked; its contents are never inspected here.
    val phoneCountryCode = product?.wwExtraCountryCodes
    OnboardingCommonContent(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        title = R.string.why_would_choose_phone_country,
        subtitle = R.string.for_better_service,
        isValid = phoneCountryCode != null,
        commonClickEvents = commonClickEvents,
        onNextClick = { commonClickEvents.StepClickHandler(currentStep, SelectPhoneCountryClickEvents.NEXT_CLICK, saveData = true) },
        content = {
            PlanSummaryContent(
                product = product,
                commonClickEvents = commonClickEvents
            )
        }
    )

}
