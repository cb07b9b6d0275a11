/*
 * Converts each payment method selection result into an OnPaymentMethodSelected action for the
 * top-up amount screen.
 */
package com.velrato.feature_top_up_balance.presentation.amount

import com.velrato.core.navigation.args.PaymentMethodSelectionResult
import kotlinx.coroutines.flow.FlowCollector

// Turns a payment method selection result into the screen's action.
internal class PaymentMethodSelectedMapper(
    private val downstream: FlowCollector<TopUpAmountAction>
) : FlowCollector<PaymentMethodSelectionResult> {
    override suspend fun emit(value: PaymentMethodSelectionResult) {
        // Only methodId is carried into the action. Every result that arrives here produces
        // exactly one action.
        downstream.emit(TopUpAmountAction.OnPaymentMethodSelected(value.methodId))
    }
}
