/*
 * Stores the latest bonus offer on the view model and mirrors it into the bonusPromo part of the
 * UI state.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.model3.BonusOfferEntry
import app.model3.formatAmount
import app.offer.BonusPromoUiState

class BonusOfferCollector(
    private val viewModel: MobileDataMainViewModel
) : FlowCollector<BonusOfferEntry?> {

    override suspend fun emit(entry: BonusOfferEntry?) {
        viewModel.bonusOffer = entry
        viewModel.updateState {
            // A null entry clears bonusPromo. Otherwise the offer's minAmountCents is passed to
            // formatAmount with the fixed currency code "USD".
            it.copy(bonusPromo = entry?.let { offer -> BonusPromoUiState(formatAmount(offer.minAmountCents, "USD")) })
        }
    }

}
