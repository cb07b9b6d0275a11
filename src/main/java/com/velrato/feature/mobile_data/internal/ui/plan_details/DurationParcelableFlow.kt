/*
 * Second duration stage: turns DurationValueFlow items into their Parcelable payloads, null
 * included.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DurationParcelableFlow(private val upstream: DurationValueFlow) : Flow<Parcelable?> {
    override suspend fun collect(collector: FlowCollector<Parcelable?>) {
        upstream.collect(DurationParcelableCollector(collector))
    }
}
