/*
 * Collects the view model's available-profiles flow, giving each emitted list to a new
 * AvailableProfilesCollector until the flow ends or collection is cancelled.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import app.usecase.invoke

class AvailableProfilesCollection(
    private val viewModel: MobileDataMainViewModel
) {

    suspend fun run() {
        viewModel.observeMdAvailableProfilesUseCase.execute()
            .collect(
                AvailableProfilesCollector(viewModel)
            )
    }

}
