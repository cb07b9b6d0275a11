/*
 * Type-filters parcelable payloads and forwards only those that are PaymentMethodSelectionResult
 * instances. Its output type matches the input of PaymentMethodSelectedMapper.
 */
package com.velrato.feature_top_up_balance.presentation.amount

import android.os.Parcelable
import com.velrato.core.navigation.args.PaymentMethodSelectionResult
import kotlinx.coroutines.flow.FlowCollector

// Passes on only payment method selection results.
internal class PaymentMethodSelectionFilter(
    private val downstream: FlowCollector<PaymentMethodSelectionResult>
) : FlowCollector<Parcelable> {
    override suspend fun emit(value: Parcelable) {
        // Any other parcelable type is silently dropped, so unrelated navigation results trigger
        // no action.
        if (value is PaymentMethodSelectionResult) {
            downstream.emit(value)
        }
    }
}
