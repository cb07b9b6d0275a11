/*
 * Casts each emission to PaymentMethodSelectionResult and emits its methodId string downstream;
 * any other value throws ClassCastException at the cast.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import com.velrato.core.navigation.args.PaymentMethodSelectionResult
import kotlinx.coroutines.flow.FlowCollector

class SecondPhonePurchaseSelectedMethodsMapCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return downstream.emit((value as PaymentMethodSelectionResult).methodId)
    }
}
