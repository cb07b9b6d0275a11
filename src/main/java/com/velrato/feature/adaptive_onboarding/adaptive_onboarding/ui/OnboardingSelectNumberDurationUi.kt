/*
 * Renders the onboarding step where the user picks how long a virtual number lasts, with one
 * selector row for each NumberDuration entry in declaration order. A row shows as selected when it
 * equals the duration already stored on the question. Tapping a row reports the question with that
 * duration through onProductSelected, and Next goes to the following step. The question is passed in on each
 * recomposition, so the selected row and the Next state always follow whatever the caller last
 * supplied.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

@Composable
fun OnboardingSelectNumberDurationScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    // A null selection or any other CoverageSelection subtype gives null here, so no row is selected and Next
    // stays disabled.
    val numberProduct = product as? CoverageSelection.OnboardingQuestion
    // Next is only available once a duration has been picked
    val nextEnabled = numberProduct?.duration != null

    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.onboarding_select_number_duration_title,
        subtitleRes = R.string.onboarding_select_number_duration_hint,
        mainBtnEnabled = nextEnabled,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) },
    ) {
        NumberDuration.entries.forEach { duration ->
            OnboardingSelectNumberDuration(
                selected = numberProduct?.duration == duration,
                duration = duration,
                onClick = { commonClickEvents.onProductSelected((numberProduct ?: CoverageSelection.OnboardingQuestion()).copy(duration = duration)) }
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
    TextOptionSelector(text, selected = selected, onOptionSelected = onClick)
}
