/*
 * Unwraps each NavigationResult.Value into its Parcelable payload, which may be null, and passes
 * it downstream in order.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import android.os.Parcelable
import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class AmountParcelableCollector<T>(
    private val downstream: FlowCollector<Parcelable?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast holds only after AmountValueCollector's filter.
        downstream.emit((value as NavigationResult.Value).value)
    }
}
