/*
 * Calls the bonus-arrival use case with Unit and collects its nullable entries through a
 * BonusArrivalCollector until collection ends.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

class BonusArrivalCollection(
    private val viewModel: MobileDataMainViewModel
) {

    suspend fun run() {

        viewModel.observeBonusArrivalUseCase(Unit)
            .collect(
                BonusArrivalCollector(viewModel)
            )

    }

}
