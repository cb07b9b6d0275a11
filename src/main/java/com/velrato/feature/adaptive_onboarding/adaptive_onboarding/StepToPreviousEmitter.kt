/*
 * Signals a step back by emitting Unit into the view model's stepToPrevious flow.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

class StepToPreviousEmitter(private val viewModel: AdaptiveOnboardingViewModel) {
    suspend fun run() {
        viewModel.stepToPrevious.emit(Unit)
    }
}
