/*
 * Forwards each value of a personalization result's progress flow to ProgressCollector, which
 * dispatches it. run returns only when the flow completes.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.feature.adaptive_onboarding.domain.usecases.PersonalizationUseCase

class PersonalizationProgressObserver(
    private val viewModel: AdaptiveOnboardingViewModel,
    private val input: PersonalizationUseCase.Result
) {
    suspend fun run() {
        input.progressFlow.collect(ProgressCollector(viewModel))
    }
}
