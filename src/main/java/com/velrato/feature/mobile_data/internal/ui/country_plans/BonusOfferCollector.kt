/*
 * Stores each emitted bonus offer on the view model and, when plans are already loaded, rebuilds
 * the pages with it; otherwise the next build picks it up.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans

import app.model3.BonusOfferEntry
import kotlinx.coroutines.flow.FlowCollector

internal class BonusOfferCollector(
    private val model: QuavaVoViewModel,
) : FlowCollector<BonusOfferEntry?> {
    override suspend fun emit(value: BonusOfferEntry?) {
        model.bonusOffer = value
        val plans = model.loadedPlans
        if (plans != null) {
            model.updateState { copy(pages = model.buildListItems(plans, value)) }
        }
    }
}
