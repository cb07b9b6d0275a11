/*
 * Strips the NavigationResult.Value wrapper and forwards only its parcelable payload. Its output
 * type matches the input of PaymentMethodSelectionFilter.
 */
package com.velrato.feature_top_up_balance.presentation.amount

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Unwraps the parcelable carried by a navigation result.
internal class NavigationResultValueMapper(
    private val downstream: FlowCollector<Parcelable>
) : FlowCollector<NavigationResult.Value> {
    /**
     * This does no filtering, because the input type already guarantees a value.
     */
    override suspend fun emit(value: NavigationResult.Value) {
        downstream.emit(value.value)
    }
}
