/*
 * Third amount stage: narrows AmountParcelableFlow to PickerResult items before AmountActionFlow.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrineVikResultFlow(private val upstream: AmountParcelableFlow) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PrineVikResultCollector(collector))
    }
}
