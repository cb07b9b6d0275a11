/*
 * Loads the duration range for one selected data-amount item and reports it to the view model
 * through actions. RangeLoadingChanged(true) is dispatched before the use-case call, and
 * RangeLoadingChanged(false) after the DurationsLoaded action, so the durations are in state
 * before loading ends.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import app.model3.Result2
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.domain.usecases.GetMdPlanDurationRangeUseCase

class DurationsLoader(
    private val viewModel: AdaptiveOnboardingViewModel,
    private val item: CoverageSelection.CoverageSelected.DataAmountItem
) {
    suspend fun run() {
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.RangeLoadingChanged(true))
        // Any result other than Success takes the static default list, so each completed run
        // dispatches DurationsLoaded exactly once; VolumesLoader drives the same
        // RangeLoadingChanged flag.
        when (val result = viewModel.getMdPlanDurationRangeUseCase.getDuration(item)) {
            is Result2.Success -> viewModel.dispatch(
                AdaptiveOnboardingViewModel.Action.DurationsLoaded(
                    result.data
                )
            )

            // Fall back to the default durations when loading fails.
            else -> viewModel.dispatch(
                AdaptiveOnboardingViewModel.Action.DurationsLoaded(
                    GetMdPlanDurationRangeUseCase.durations
                )
            )
        }
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.RangeLoadingChanged(false))
    }
}
