/*
 * Collects bonus offers for the MobileData trigger and hands each nullable offer to a
 * BonusOfferCollector until the flow ends or collection is cancelled.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.domain.entry.BonusTrigger

class BonusOfferCollection(
    private val viewModel: MobileDataMainViewModel
) {

    suspend fun run() {

        viewModel.observeBonusOfferUseCase(BonusTrigger.MobileData)
            .collect(
                BonusOfferCollector(viewModel)
            )

    }

}
