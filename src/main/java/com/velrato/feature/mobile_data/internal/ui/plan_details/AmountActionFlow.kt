/*
 * Final stage of the amount chain: each PickerResult from PrineVikResultFlow becomes an
 * OnBundleAmountSelected action.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AmountActionFlow(private val upstream: PrineVikResultFlow) : Flow<PlanDetailsAction.OnBundleAmountSelected> {
    override suspend fun collect(collector: FlowCollector<PlanDetailsAction.OnBundleAmountSelected>) {
        // Each collect call builds a fresh collector, so separate collections share no state.
        upstream.collect(AmountActionCollector(collector))
    }
}
