/*
 * Final stage of the duration chain: raw navigation results pass the value, payload and
 * picker-result stages before they become duration actions.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DurationActionFlow(private val upstream: DurationPickerResultFlow) : Flow<PlanDetailsAction.OnBundleDurationSelected> {
    override suspend fun collect(collector: FlowCollector<PlanDetailsAction.OnBundleDurationSelected>) {
        upstream.collect(DurationActionCollector(collector))
    }
}
