/*
 * Shows the current onboarding step and tells the listener when the step changes. The composable
 * reads currentStep from the view state and reports it through an effect keyed on that step. It
 * passes the full state to AnimatedStepContent, which sits inside a cross-fading AnimatedContent.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.onboarding.ui.AnimatedStepContent
import app.onboarding2.OnboardingActions
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel

@Composable
fun AdaptiveOnboardingContentUi(viewState: AdaptiveOnboardingViewModel.OnboardingState, getStartedEvents: OnboardingActions, commonClickEvents: AdaptiveOnboardingListener) {
    val step = viewState.currentStep

    // Keyed on step, so onScreenShown and onStepChanged (which starts a step's loading) fire once
    // each time the step changes, not on every recomposition.
    LaunchedEffect(step) {
        // Screen-shown is reported before the step change, using the step this effect was launched
        // for.
        commonClickEvents.onScreenShown(viewState.currentStep)
        commonClickEvents.onStepChanged(viewState.currentStep)
    }

    // contentKey compares only currentStep. State updates within one step redraw the content in
    // place, and only a new step fades the old content out and the new one in.
    AnimatedContent(
        targetState = viewState,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentKey = { it.currentStep },
        label = "StepsAnimation"
    ) { state ->
        AnimatedStepContent(state, getStartedEvents, clickEvents = commonClickEvents)
    }
}
