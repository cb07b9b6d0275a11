/*
 * Builds the onboarding screen and the button used for each number-type option. onboardingScreen
 * narrows the selection state to a question, hands the step data and the listener to the shared
 * screen constructor, and places OnboardingCommonUiContent in its bottom slot. numberButton maps a
 * NumberFunction to a string resource and shows it as a TextOption.
 */
@file:JvmName("OnboardingComposablesKt")

package app.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.NumberFunction

@Composable
internal fun onboardingScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    onboardingState: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    // The safe cast yields null for a null state or any other CoverageSelection type, so back is
    // false and the content gets no question.
    val question = onboardingState as? CoverageSelection.OnboardingQuestion
    OnboardingScreenCommonUiConstructor (
        currentStep = currentStep,
        stepsList = onboardingSteps,
        title = R.string.welcome_to__ignore,
        text = 2131886087,
        back = question?.selectedFunction != null,
        onBack = commonClickEvents,
        selectAction = remember(commonClickEvents, currentStep) {
            // Keyed on the listener and the step, a new StepSelectAction is built only when one of
            // them changes, not on every recomposition.
            StepSelectAction(
                commonClickEvents,
                currentStep,
            )
        },
        uiBottom = {
            OnboardingCommonUiContent(
                question,
                commonClickEvents,
            ).Content(this)
        }
    )
}

@Composable
fun numberButton(
    enabled: Boolean, function: NumberFunction,
    onSelect: () -> Unit
) {
    // The when is used as a value, so it must cover every NumberFunction; a new entry will not
    // compile until it gets a string here.
    val text = when(function) {
        NumberFunction.Si -> R.string.number_type_si
        NumberFunction.Sm -> R.string.number_type_sm
        NumberFunction.Cl -> R.string.number_type_cl
    }
    TextOption( stringResource(id = text), isSelected = enabled, onSelect = { onSelect() } )
}
