/*
 * Renders the onboarding step for choosing a plan length, plus the row that shows one
 * PlanDuration. PlanDurationStep reads the duration only from the Data variant of an eSIM plan.
 * The step is valid only when that duration exists and the step is not disabled. The durations
 * list and the disabled flag pass on to DurationContent. Next sends the duration step's next-click
 * event with saveData set.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.velrato.feature.adaptive_onboarding.R
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents
import com.velrato.feature.adaptive_onboarding.data.PlanDuration
import com.velrato.feature.adaptive_onboarding.data.Product

@Composable
fun PlanDurationStep(
    durations: List<PlanDuration>, isDisabled: Boolean,
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: Product?,
    commonClickEvents: OnboardingCommonClickEvents
) {
    val product = product as? Product.EsimPlan
    // A null product, a non-eSIM product or a non-Data eSIM plan all yield null here, which keeps
    // isValid false.
    val packages = product?.let{ it as? Product.EsimPlan.Data }?.duration
    OnboardingCommonContent(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        title = R.string.title_select_application_duration,
        subtitle = 2132082703,
        isValid = packages != null && !isDisabled,
        commonClickEvents = commonClickEvents,
        onNextClick = { commonClickEvents.StepClickHandler(currentStep, SelectDurationClickEvents.NEXT_CLICK, saveData = true) },
        content = { DurationContent(
            isDisabled = isDisabled,
            durations = durations,
            packages = packages,
            commonClickEvents = commonClickEvents
        ) }
    )
}

@Composable
fun DurationOption(
    selected: Boolean,
    duration: PlanDuration,
    onClick: () -> Unit
) {
    // The outer when covers both PlanDuration variants, so Unlimited never reaches the day-count
    // mapping.
    val text = when (duration) {
        is PlanDuration.Days ->
            when (duration.days) {
                // Common day counts are shown in larger units: 30, 60 and 90 become 1, 2 and 3
                // months, and 7 and 14 become 1 and 2 weeks. Any other count, such as 45, falls
                // through to the days plural with 45 as both the plural quantity and the format
                // argument.
                30 -> pluralStringResource(R.plurals.d_month_access, 1, 1)
                60 -> pluralStringResource(R.plurals.d_month_access, 2, 2)
                90 -> pluralStringResource(R.plurals.d_month_access, 3, 3)
                7 -> pluralStringResource(R.plurals.d_week_access, 1, 1)
                14 -> pluralStringResource(R.plurals.d_week_access, 2, 2)
                else -> pluralStringResource(R.plurals.d_days_access, duration.days, duration.days)
            }
        is PlanDuration.Unlimited -> stringResource(R.string.unlimited)
    }
    TextOptionSelector(
        text = text,
        isSelected = selected,
        onClick = onClick
    )
}
