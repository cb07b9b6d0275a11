/*
 * First amount stage: collects any upstream flow and lets only NavigationResult.Value items
 * through.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmountValueFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AmountValueCollector(collector))
    }
}
