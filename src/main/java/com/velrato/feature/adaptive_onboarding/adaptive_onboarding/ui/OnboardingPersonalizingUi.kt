/*
 * Renders the last onboarding step: the personalization search runs on the answers given, its
 * progress shows as a bar, and once it has a result the button finishes the onboarding
 * (onContinueClicked). Back (top bar) cancels the search and returns to the previous step.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableProductResult

@Composable
fun OnboardingPersonalizingScreen(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    progressValue: Float,
    result: FindSuitableProductResult?,
    commonClickEvents: AdaptiveOnboardingListener,
) {
    OnboardingCommonContent(
        step = currentStep,
        steps = onboardingSteps,
        titleRes = R.string.please_wait,
        subtitleRes = null,
        mainBtnEnabled = result != null,
        onboardingCommonClickEvents = commonClickEvents,
        onMainBtnClicked = { commonClickEvents.onContinueClicked() },
    ) {
        LinearProgressIndicator(
            progress = { progressValue },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
    }
}
