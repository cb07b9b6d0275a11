/*
 * Renders the onboarding step where the user picks how long a virtual number lasts, with one
 * selector row for each NumberDuration entry in declaration order. A row shows as selected when it
 * equals the duration already stored on the product. Tapping a row calls selectNumberDuration, and
 * the Next action calls onNextClick with the current step. The product is passed in on each
 * recomposition, so the selected row and the Next state always follow whatever the caller last
 * supplied.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.data.Product

@Composable
fun OnboardingSelectNumberDurationScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: Product?,
    commonClickEvents: OnboardingCommonClickEvents
) {
    // A null product or any other Product subtype gives null here, so no row is selected and Next
    // stays disabled.
    val numberProduct = product as? Product.VirtualNumber
    // Next is only available once a duration has been picked
    val nextEnabled = numberProduct?.duration != null

    OnboardingCommonContent(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        titleRes = R.string.onboarding_select_number_duration_title,
        hintRes = R.string.onboarding_select_number_duration_hint,
        buttonsContent = null,
        extraActionsEnabled = nextEnabled,
        commonClickEvents = commonClickEvents,
        onExtraActionClick = { commonClickEvents.onNextClick(currentStep) },
    ) {
        NumberDuration.entries.forEach { duration ->
            OnboardingSelectNumberDuration(
                selected = numberProduct?.duration == duration,
                duration = duration,
                onClick = { commonClickEvents.selectNumberDuration(duration) }
            )
        }
    }
}

@Composable
private fun OnboardingSelectNumberDuration(
    selected: Boolean,
    duration: NumberDuration,
    onClick: () -> Unit
) {
    // The when has no else, so a new NumberDuration entry needs a label here or the code won't
    // compile. The count is passed twice, once to pick the plural form and once as the format
    // argument. For example, ThreeMonths uses the months plural for 3 with 3 filled in.
    val text = when (duration) {
        NumberDuration.OneMonth -> pluralStringResource(R.plurals.months, 1, 1)
        NumberDuration.ThreeMonths -> pluralStringResource(R.plurals.months, 3, 3)
        NumberDuration.OneYear -> pluralStringResource(R.plurals.years, 1, 1)
    }
    TextOptionSelector(text, selected = selected, onClick = onClick)
}
