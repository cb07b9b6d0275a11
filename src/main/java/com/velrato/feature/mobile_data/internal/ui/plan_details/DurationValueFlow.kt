/*
 * Entry of the duration chain: narrows any upstream flow to NavigationResult.Value items.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DurationValueFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DurationValueCollector(collector))
    }
}
