/*
 * Final payment stage: each result from PaymentMethodSelectionFlow is emitted as an
 * OnPaymentOptionSelected action.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentOptionActionFlow(private val upstream: PaymentMethodSelectionFlow) : Flow<PlanDetailsAction.OnPaymentOptionSelected> {
    override suspend fun collect(collector: FlowCollector<PlanDetailsAction.OnPaymentOptionSelected>) {
        upstream.collect(PaymentOptionActionCollector(collector))
    }
}
