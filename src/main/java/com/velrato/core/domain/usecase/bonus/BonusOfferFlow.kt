/*
 * Wraps a user data flow so that each collection feeds every upstream value through a
 * BonusOfferCollector, yielding a possibly null bonus offer for the given trigger.
 */
package com.velrato.core.domain.usecase.bonus

import app.model3.BonusOfferEntry
import app.model3.UserDataEntry
import com.velrato.core.domain.entry.BonusTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BonusOfferFlow(
    private val mergedFlow: Flow<UserDataEntry?>,
    private val trigger: BonusTrigger,
    private val useCase: ObserveBonusOfferUseCase
) : Flow<BonusOfferEntry?> {
    override suspend fun collect(collector: FlowCollector<BonusOfferEntry?>) {
        mergedFlow.collect(BonusOfferCollector(collector, trigger, useCase))
    }
}
