package com.velrato.feature_esim_setup.mobile_data.presentation

import kotlinx.coroutines.flow.FlowCollector

class AvailableProfilesCollector(
    private val viewModel: MobileDataMainViewModel
) : FlowCollector<List<Profile>> {

    override suspend fun emit(value: List<Profile>) {

        // Set before updateState, whose lambda reads it back together with the latest offers.
        viewModel.availableProfiles = value
        viewModel.updateState {
            copy(availableProfiles = viewModel.availableProfiles, specialOffers = viewModel.offers)
        }

    }

}
