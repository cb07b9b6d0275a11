/*
 * Keeps the latest bonus arrival on the view model and sets the showBonusArrival flag from whether
 * an entry is present.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.model3.BonusArrivalEntry

class BonusArrivalCollector(
    private val viewModel: MobileDataMainViewModel
) : FlowCollector<BonusArrivalEntry?> {

    override suspend fun emit(value: BonusArrivalEntry?) {

        viewModel.bonusArrival = value
        viewModel.updateState {
            // A null entry hides it, and any non-null entry sets the flag to true whatever its
            // contents.
            it.copy(showBonusArrival = value != null)
        }

    }

}
