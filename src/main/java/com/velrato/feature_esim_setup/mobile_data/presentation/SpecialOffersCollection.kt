/*
 * Collects the special-offers flow and gives each offer list to a SpecialOffersCollector, which
 * stores the offers and marks them as shown.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import app.usecase.invoke

class SpecialOffersCollection(
    private val viewModel: MobileDataMainViewModel
) {

    suspend fun run() {
        viewModel.observeSpecialOffersUseCase()
            .collect(
                SpecialOffersCollector(viewModel)
            )
    }

}
