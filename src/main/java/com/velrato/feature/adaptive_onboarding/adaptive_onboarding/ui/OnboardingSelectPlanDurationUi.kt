/*
 * Renders the onboarding step for choosing a plan length, plus the row that shows one
 * AdaptiveDuration. PlanDurationStep reads the duration only from a data plan selection. The step
 * is valid only when that duration exists and the step is not disabled (the durations load). One
 * row per loaded day count, then Unlimited; a tap stores it on the plan. Next goes to the
 * following step.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.velrato.feature.adaptive_onboarding.R
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

@Composable
fun PlanDurationStep(
    durations: List<Int>, isDisabled: Boolean,
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    val plan = product as? CoverageSelection.CoverageSelected.DataAmountItem
    // A null selection or one that is not a data plan yields null here, which keeps the step
    // invalid.
    val packages = plan?.planDuration
    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.title_select_application_duration,
        subtitleRes = 2132082703,
        mainBtnEnabled = packages != null && !isDisabled,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) },
        extraContent = {
            Column(
                modifier = Modifier.padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                (durations.map { AdaptiveDuration.Days(it) } + AdaptiveDuration.Unlimited.INSTANCE).forEach { option ->
                    DurationOption(selected = packages == option, duration = option) {
                        if (!isDisabled) {
                            commonClickEvents.onProductSelected(
                                (plan ?: CoverageSelection.CoverageSelected.DataAmountItem()).copy(planDuration = option)
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun DurationOption(
    selected: Boolean,
    duration: AdaptiveDuration,
    onClick: () -> Unit
) {
    // Only Days reaches the day-count mapping; Unlimited (the other AdaptiveDuration) is the else.
    val text = when (duration) {
        is AdaptiveDuration.Days ->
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
        else -> stringResource(R.string.unlimited)
    }
    TextOptionSelector(
        text = text,
        selected = selected,
        onOptionSelected = onClick
    )
}
