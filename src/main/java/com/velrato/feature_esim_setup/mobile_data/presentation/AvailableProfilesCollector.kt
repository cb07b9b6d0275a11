/*
 * Stores each emitted profile list on the view model, then rebuilds the UI state through
 * buildUiState.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import app.model3.AvailableProfileEntry
import kotlinx.coroutines.flow.FlowCollector

class AvailableProfilesCollector(
    private val viewModel: MobileDataMainViewModel
) : FlowCollector<List<AvailableProfileEntry>> {

    override suspend fun emit(value: List<AvailableProfileEntry>) {

        // This is set before the state update, so a rebuild that reads this field gets the new
        // list.
        viewModel.availableProfiles = value
        viewModel.updateState {
            viewModel.buildUiState(it)
        }

    }

}
