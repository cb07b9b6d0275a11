/*
 * Renders the onboarding step where the user picks what a virtual number is used for, with one
 * selector row for each NumberFunction entry in declaration order. A row shows as selected when it
 * equals the function already stored on the question. Tapping a row reports the question with that
 * function through onProductSelected, and Next goes to the following step. Nothing is kept
 * locally, so the shown selection changes only after the caller passes in an updated question.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.NumberFunction
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

@Composable
fun OnboardingSelectNumberFunctionScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    product: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    // If the selection is null or not a number question, this is null, so every row is unselected and
    // Next stays disabled.
    val numberProduct = product as? CoverageSelection.OnboardingQuestion
    // Next is only available once a function has been picked
    val nextEnabled = numberProduct?.function != null

    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.onboarding_select_number_function_title,
        subtitleRes = R.string.onboarding_select_number_function_hint,
        mainBtnEnabled = nextEnabled,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onStepSelected(nextStep(currentStep, onboardingSteps)) },
    ) {
        NumberFunction.entries.forEach { function ->
            OnboardingSelectNumberFunction(
                selected = numberProduct?.function == function,
                function = function,
                onClick = { commonClickEvents.onProductSelected((numberProduct ?: CoverageSelection.OnboardingQuestion()).copy(function = function)) }
            )
        }
    }
}

@Composable
private fun OnboardingSelectNumberFunction(
    selected: Boolean,
    function: NumberFunction,
    onClick: () -> Unit
) {
    // This exhaustive when yields only a string resource id, which stringResource resolves below.
    // A new NumberFunction entry therefore has to be mapped here before it compiles.
    val text = when (function) {
        NumberFunction.Calls -> R.string.onboarding_function_calls
        NumberFunction.ReceiveAndSend -> R.string.onboarding_function_receive_and_send
        NumberFunction.FullFunctionality -> R.string.onboarding_function_full_functionality
    }
    TextOptionSelector(stringResource(text), selected = selected, onOptionSelected = onClick)
}
