/*
 * Third payment stage: narrows PaymentParcelableFlow to PaymentMethodSelectionResult items.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodSelectionFlow(private val upstream: PaymentParcelableFlow) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PaymentMethodSelectionCollector(collector))
    }
}
