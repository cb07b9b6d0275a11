package app.onboarding.ui

import androidx.compose.runtime.Composable
import app.onboarding2.OnboardingActions
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel.OnboardingState
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel.Step
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.GetStartedScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.OnboardingPersonalizingScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.OnboardingSelectNumberCountryCodeScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.OnboardingSelectNumberDurationScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.OnboardingSelectNumberFunctionScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.OnboardingSelectPlanAmountScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.OnboardingSelectPlanCountryCodeScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.OnboardingSelectProductScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.PhoneCountryStep
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.PlanCoverageStep
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.PlanDurationStep
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.nextStep

/**
 * The screen of the onboarding's current step, fed from one snapshot of state plus both listeners.
 * Every branch reads state rather than a step of its own; AnimatedContent hands the leaving and
 * the entering step each its own state, so each renders its own step.
 */
@Composable
fun AnimatedStepContent(
    state: OnboardingState,
    getStartedEvents: OnboardingActions,
    clickEvents: AdaptiveOnboardingListener,
) {
    val step = state.currentStep
    val steps = state.steps
    val selection = state.coverageSelection
    when (step) {
        // Sign-in is shown to a user who is not logged in and leaves onboarding for the main
        // screen (the running listener has no sign-in route of its own); the legal links open the
        // help page the fragment's actions open.
        Step.GetStarted -> GetStartedScreen(
            flowIsDefault = state.isLoggedIn,
            onGetStartedClicked = { clickEvents.onStepSelected(nextStep(step, steps)) },
            onSignInClicked = { clickEvents.onContinueClicked() },
            onPrivacyPolicyClicked = { getStartedEvents.onCancel() },
            onTermsOfUseClicked = { getStartedEvents.onCancel() },
        )
        Step.UsageGoals -> OnboardingSelectProductScreen(step, steps, selection, clickEvents)
        Step.VnCapabilities -> OnboardingSelectNumberFunctionScreen(step, steps, selection, clickEvents)
        Step.VnDuration -> OnboardingSelectNumberDurationScreen(step, steps, selection, clickEvents)
        Step.VnCountry -> OnboardingSelectNumberCountryCodeScreen(
            step, steps, selection, clickEvents,
            countries = state.countries,
            searchText = state.searchText,
            isLoading = state.isSpLoading,
            isLoadError = state.isSpLoadError,
        )
        Step.MdDestination -> PlanCoverageStep(step, steps, selection, clickEvents)
        Step.MdOriginCountry -> PhoneCountryStep(step, steps, selection, clickEvents)
        Step.MdDuration -> PlanDurationStep(state.durations, state.isRangeLoading, step, steps, selection, clickEvents)
        Step.MdCountry -> OnboardingSelectPlanCountryCodeScreen(
            step, steps, selection, clickEvents,
            mdCountries = state.mdCountries,
            searchText = state.searchText,
        )
        Step.MdDataAmount -> OnboardingSelectPlanAmountScreen(state.dataAmountsMb, state.isRangeLoading, step, steps, selection, clickEvents)
        Step.Personalizing -> OnboardingPersonalizingScreen(step, steps, state.progressValue, state.personalizationResult, clickEvents)
    }
}
