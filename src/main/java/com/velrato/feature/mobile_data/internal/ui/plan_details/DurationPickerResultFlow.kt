/*
 * Third duration stage: narrows DurationParcelableFlow down to PickerResult items for
 * DurationActionFlow.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DurationPickerResultFlow(private val upstream: DurationParcelableFlow) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DurationPickerResultCollector(collector))
    }
}
