/*
 * Keeps only PickerResult payloads for the amount chain, so the cast in AmountActionCollector
 * holds; null is dropped here.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import com.velrato.core.navigation.args.PickerResult
import kotlinx.coroutines.flow.FlowCollector

class PrineVikResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PickerResult) {
            downstream.emit(value)
        }
    }
}
