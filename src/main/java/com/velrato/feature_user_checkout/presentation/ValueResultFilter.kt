/*
 * Passes only NavigationResult.Value results on to the wrapped collector; any other
 * NavigationResult, and null, is dropped without emitting.
 */
package com.velrato.feature_user_checkout.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

class ValueResultFilter(
    private val collector: FlowCollector<NavigationResult?>
) : FlowCollector<NavigationResult?> {

    override suspend fun emit(value: NavigationResult?) {
        if (value is NavigationResult.Value) {
            collector.emit(value)
        }
    }
}
