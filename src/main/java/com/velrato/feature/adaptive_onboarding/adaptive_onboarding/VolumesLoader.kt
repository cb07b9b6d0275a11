/*
 * Loads the data-volume range for one selected data-amount item and reports it to the view model
 * through actions. RangeLoadingChanged(true) is dispatched before the use-case call, and
 * RangeLoadingChanged(false) after the VolumesLoaded action, so the volumes are in state before
 * loading ends.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import app.model3.Result2
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.domain.usecases.GetMdPlanVolumeRangeUseCase

class VolumesLoader(
    private val viewModel: AdaptiveOnboardingViewModel,
    private val item: CoverageSelection.CoverageSelected.DataAmountItem
) {
    suspend fun run() {
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.RangeLoadingChanged(true))
        // Any result other than Success takes the static default volumes, so each completed run
        // dispatches VolumesLoaded exactly once.
        when (val result = viewModel.getMdPlanVolumeRangeUseCase.getVolumesByCountryCode(item)) {
            is Result2.Success -> viewModel.dispatch(
                AdaptiveOnboardingViewModel.Action.VolumesLoaded(
                    result.data
                )
            )

            // Fall back to the default volumes when loading fails.
            else -> viewModel.dispatch(
                AdaptiveOnboardingViewModel.Action.VolumesLoaded(
                    GetMdPlanVolumeRangeUseCase.volumes
                )
            )
        }
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.RangeLoadingChanged(false))
    }
}
