/*
 * Renders the data-amount step: DataAmountContent wraps OnboardingContent around a LazyColumn that
 * DataAmountItemsBuilder fills, and ActionButton turns each amount into a label drawn as a
 * flagless CountryOption.
 */
package app.onboarding.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.util.formatDataAmountWith
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel.Step
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected.DataAmountItem

@Composable
fun DataAmountContent(
    dataAmountsMb: List<Int>,
    showPlaceholder: Boolean,
    currentStep: Step,
    onboardingSteps: List<Step>,
    selection: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    // A selection of any other type becomes null here, so no amount is marked.
    val step = selection as? DataAmountItem
    // Continue is only possible once an amount is chosen and the list is loaded
    val enableContinue = step?.dataAmountMb != null && !showPlaceholder

    // onContinue passes currentStep itself to onStepSelected, whereas GetStarted passes the result
    // of nextStep.
    OnboardingContent(
        step = currentStep,
        steps = onboardingSteps,
        stepSubtitle = 2131886090,
        stepTitle = 2131886089,
        link = null,
        continueEnabled = enableContinue,
        clickEvents = commonClickEvents,
        onContinue = { commonClickEvents.onStepSelected(currentStep) },
        scroll = {
            LazyColumn(
                content = DataAmountItemsBuilder(showPlaceholder, dataAmountsMb, step, commonClickEvents)
            )
        }
    )
}

@Composable
fun ActionButton(
    enabled: Boolean,
    labelResId: Int,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // labelResId holds an amount in megabytes, formatted with the context from LocalContext.
    val label = formatDataAmountWith(context, labelResId)

    // The enabled flag that marks the selected amount becomes isEnabled, so only that row is drawn
    // as chosen.
    CountryOption(
        label = label,
        flagUrl = null,
        isEnabled = enabled,
        onClick = { onClick() }
    )
}
