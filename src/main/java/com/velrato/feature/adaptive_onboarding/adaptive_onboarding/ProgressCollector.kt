/*
 * Dispatches every progress Float it receives to the view model as a ProgressChanged action,
 * unchanged and in arrival order.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val viewModel: AdaptiveOnboardingViewModel) :
    FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.ProgressChanged(value))
    }
}
