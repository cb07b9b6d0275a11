/*
 * Collects the view model's profile stream and, on each emitted list, binds the profile matching
 * the one currently shown; lists with no match change nothing.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import com.velrato.core.domain.entry.Profile
import kotlinx.coroutines.flow.FlowCollector

class OnArgsReceivedCollector(
    private val viewModel: PlanSettingsViewModel
) {
    suspend fun run() {
        // collect suspends run until the flow completes or the calling coroutine is cancelled.
        viewModel.observeProfilesUseCase(Unit).collect(
            MatchingProfileCollector(viewModel)
        )
    }

    private class MatchingProfileCollector(
        private val viewModel: PlanSettingsViewModel
    ) : FlowCollector<List<Profile>>{
        // Rebinds the profile whose icc matches the currently shown one
        override suspend fun emit(value: List<Profile>) {
            // find keeps only the first match, so among duplicate iccs the earliest profile wins;
            // the current icc is reread on every emission.
            value
                .find { it.data.icc == viewModel.profile?.data?.icc }
                ?.let { viewModel.bindProfile(it) }
        }
    }
}
