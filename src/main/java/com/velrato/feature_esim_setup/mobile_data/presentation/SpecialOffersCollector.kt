package com.velrato.feature_esim_setup.mobile_data.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.model3.SpecialOffer

class SpecialOffersCollector(
    private val viewModel: MobileDataMainViewModel,
) : FlowCollector<List<SpecialOffer>> {

    override suspend fun emit(value: List<SpecialOffer>) {
        storeOffers(value)
    }

    private suspend fun storeOffers(incoming: List<SpecialOffer>) {
        // For a duplicate offerId, the last offer in the list wins.
        viewModel.offersById = incoming.associateBy { it.offerId }
        viewModel.offers = incoming

        // Runs after both fields are set because the rebuild reads them; empty input clears the
        // offers.
        viewModel.updateState {
            viewModel.buildUiState(it)
        }

        // Every received offer is marked as shown
        incoming.forEach { offer -> viewModel.markSpecialOfferShownUseCase(offer.offerId) }
    }

}
