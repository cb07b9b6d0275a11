/*
 * Drops null results and any result that is not a NavigationResult.Value, so only results carrying
 * a payload reach the next collector.
 */
package com.velrato.feature_top_up_balance.presentation.amount

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Passes on only navigation results that carry a value.
internal class NavigationResultValueFilter(
    private val downstream: FlowCollector<NavigationResult>
) : FlowCollector<NavigationResult?> {
    override suspend fun emit(value: NavigationResult?) {
        // The type check also rules out null, so downstream never receives null or a result
        // without a value.
        if (value is NavigationResult.Value) {
            downstream.emit(value)
        }
    }
}
