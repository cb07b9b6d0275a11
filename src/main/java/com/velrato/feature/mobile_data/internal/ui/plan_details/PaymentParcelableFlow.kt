/*
 * Second payment stage: maps PaymentValueFlow items to their payloads, building a new collector
 * for each collect call.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentParcelableFlow(private val upstream: PaymentValueFlow) : Flow<Parcelable?> {
    override suspend fun collect(collector: FlowCollector<Parcelable?>) {
        upstream.collect(PaymentParcelableCollector(collector))
    }
}
