package app.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel.OnboardingState
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel.Step
import app.onboarding2.OnboardingActions

/**
 * Holds one snapshot of state plus both listeners; every step screen below is fed from these three
 * values, so new state needs a new instance.
 */
class AnimatedStepContent(
    val state: OnboardingState,
    val callbacks: OnboardingActions,
    val clickEvents: AdaptiveOnboardingListener
) {

    // Content of the AnimatedContent that shows one screen per onboarding step
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        step: Step
    ) {
        // Every branch reads state.currentStep rather than step. While AnimatedContent composes
        // both the leaving and the entering step, both screens render from the same current state.
        when (step) {

            Step.Intro -> {
                // Number screen callbacks map onto OnboardingActions: number change to onShown,
                // save to onHidden, skip to onCancel, destroy to onDismissed.
                NumberSetupScreen(
                    userPhoneNumberUseCase = state.userPhoneNumberUseCase,
                    onNumberChanged = callbacks::onShown,
                    onPhoneNumberSaved = callbacks::onHidden,
                    onSkip = callbacks::onCancel,
                    onDestroy = callbacks::onDismissed
                )
            }

            // Country and State use separate composables that take the same four arguments.
            Step.Country -> {
                StepContent(
                    step = state.currentStep,
                    items = state.steps,
                    coverageSelected = state.coverageSelection,
                    clickEvents = clickEvents
                )
            }

            Step.State -> {
                StateStepContent(
                    step = state.currentStep,
                    items = state.steps,
                    coverageSelected = state.coverageSelection,
                    clickEvents = clickEvents
                )
            }

            Step.Regions -> {
                PlanCoveragesList(
                    step = state.currentStep,
                    steps = state.steps,
                    coverageSelection = state.coverageSelection,
                    clickEvents = clickEvents
                )
            }

            // Only this step gets scroll progress, back availability, the initial-animation flag
            // and swipe states.
            Step.Onboarding -> {
                onboardingScreen(
                    step = state.currentStep,
                    items = state.steps,
                    coverageSelection = state.coverageSelection,
                    benefitCoverageItems = state.benefitCoverageItems,
                    clickEvents = clickEvents,
                    scrollingProgress = state.scrollingProgress,
                    canGoBack = state.canGoBack,
                    shouldShowInitialAnimation = state.shouldShowInitialAnimation,
                    swipeStates = state.swipeStates
                )
            }

            Step.CustomCoverageOption -> {
                OnboardingStepScreen(
                    step = state.currentStep,
                    items = state.steps,
                    coverageSelection = state.coverageSelection,
                    clickEvents = clickEvents
                )
            }

            // Besides the selection, this step also gets the link, its text and the benefit
            // coverage items.
            Step.CountryList -> {
                CountrySelectionContent(
                    step = state.currentStep,
                    items = state.steps,
                    coverageSelected = state.coverageSelection,
                    clickEvents = clickEvents,
                    link = state.link,
                    linkText = state.linkText,
                    benefitCoverageItems = state.benefitCoverageItems
                )
            }

            // The amount list and placeholder flag come from state; an empty list still renders
            // the header.
            Step.DataAmount -> {
                DataAmountContent(
                    dataAmountsMb = state.dataAmountsMb,
                    showPlaceholder = state.showPlaceholder,
                    currentStep = state.currentStep,
                    onboardingSteps = state.steps,
                    selection = state.coverageSelection,
                    commonClickEvents = clickEvents
                )
            }

            // The product list is the only step that also reads isInitialLoading.
            Step.ProductList -> {
                PlanList(
                    isInitialLoading = state.isInitialLoading,
                    showPlaceholder = state.showPlaceholder,
                    step = state.currentStep,
                    items = state.steps,
                    coverageSelection = state.coverageSelection,
                    clickEvents = clickEvents,
                )
            }

            Step.Onboarding2 -> {
                OnboardingScreens(
                    currentStep = state.currentStep,
                    steps = state.steps,
                    coverageSelection = state.coverageSelection,
                    clickEvents = clickEvents
                )
            }

            // The progress step gets no listener, so nothing on it can report a click.
            Step.LoadingIndicator -> {
                StepProgressBar(
                    currentStep = state.currentStep,
                    steps = state.steps,
                    progressValue = state.progressValue
                )
            }
        }
    }
}
