/*
 * Screens for the plan-choice step and the duration chips it shows. StepsScreen narrows the
 * current selection to a DataAmountItem. It shows the bottom bar only once a duration is chosen
 * and durations are not hidden. It passes durations, selection and listener to
 * StepsScreenContentLambda for the body. DurationChip maps an AdaptiveDuration to localized text
 * and renders it as a TextOption.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composable
import app.steps.StepClickAction
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

@Composable
internal fun StepsScreen(
    durations: List<AdaptiveDuration>,
    hideDuration: Boolean,
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    selection: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    // This shadows the parameter. Any selection that is not a DataAmountItem becomes null here.
    val selection = selection as? CoverageSelection.CoverageSelected.DataAmountItem
    // For example, a selection with a duration and hideDuration false gives true; if hideDuration
    // is true the bar stays hidden even with a duration.
    val showDuration = selection?.duration != null && !hideDuration
    OnboardingContent(
        stepConfig = currentStep,
        steps = onboardingSteps,
        titleResId = R.string.txt_adaptive_onboarding_choice_plan_title,
        descriptionResId = R.string.txt_adaptive_onboarding_choice_plan_description,
        progress = null,
        showBottomBar = showDuration,
        onBackClick = commonClickEvents,
        onContinueClick = StepClickAction(1, commonClickEvents, currentStep),
        content = StepsScreenContentLambda(hideDuration, durations, selection, commonClickEvents)
    )

}

@Composable
internal fun DurationChip(selected: Boolean, duration: AdaptiveDuration, onClick: () -> Unit) {
    // Exhaustive over the two AdaptiveDuration kinds, so no else branch is needed at this level.
    val text = when (duration) {
        is AdaptiveDuration.Days -> when (duration.days) {
            // Whole weeks and months get their own plurals: 7 days reads as one week and 60 as two
            // months. Any other count, for example 45, falls back to the days plural with 45.
            7 -> pluralStringResource(R.plurals.weeks_text, 1, 1)
            14 -> pluralStringResource(R.plurals.weeks_text, 2, 2)
            30 -> pluralStringResource(R.plurals.months_text, 1, 1)
            60 -> pluralStringResource(R.plurals.months_text, 2, 2)
            90 -> pluralStringResource(R.plurals.months_text, 3, 3)
            else -> pluralStringResource(R.plurals.days_text, duration.days, duration.days)
        }

        is AdaptiveDuration.Unlimited -> stringResource(R.string.txt_adaptive_onboarding_duration_unlimited)
    }
    // The chip's click is wrapped so TextOption calls the caller's onClick.
    TextOption(text = text, selected = selected, onClick = { onClick() })
}
