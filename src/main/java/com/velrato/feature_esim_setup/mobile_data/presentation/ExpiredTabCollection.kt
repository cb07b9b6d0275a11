/*
 * Feeds each Boolean from the expired-tab use case's selected flow into an ExpiredTabCollector,
 * suspending until collection ends.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

class ExpiredTabCollection(
    private val viewModel: MobileDataMainViewModel
) {

    suspend fun run() {

        viewModel.observeExpiredTabSeenUseCase.selected
            .collect(
                ExpiredTabCollector(viewModel)
            )

    }

}
