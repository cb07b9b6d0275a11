package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.domain.usecases.PersonalizationUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.ProductResult

class PersonalizationResultHandler(
    private val viewModel: AdaptiveOnboardingViewModel,
    private val input: PersonalizationUseCase.Session,
    private val params: CoverageSelection
) {
    suspend fun run() {
        // Logged before awaiting, so the start is recorded even without a result.
        viewModel.analytics.logger.logStart()
        // Any outcome besides the two handled ones closes the flow.
        when (val outcome = input.result.await()) {
            is ProductResult.CapabilitySelected -> viewModel.callbacks.onCapabilitySelected(
                outcome.capability
            )

            is ProductResult.PhoneNumberFound -> {
                // Only an onboarding question carries a duration; other selections show the number
                // with one month.
                val duration =
                    (params as? CoverageSelection.OnboardingQuestion)?.duration ?: NumberDuration.OneMonth
                viewModel.callbacks.showDuration(outcome.phoneNumber, duration)
            }

            else -> viewModel.callbacks.onClose()
        }
    }
}
