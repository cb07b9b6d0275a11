/*
 * Collects the user repository's events into LoginStateCollector. run returns only when that flow
 * completes.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

class LoginStateObserver(private val viewModel: AdaptiveOnboardingViewModel) {
    suspend fun run() {
        viewModel.getUserStatusUseCase.userRepository.events.collect(LoginStateCollector(viewModel))
    }
}
