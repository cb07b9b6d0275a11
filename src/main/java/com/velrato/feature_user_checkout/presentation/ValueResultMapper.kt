/*
 * Unwraps each NavigationResult.Value, passing its inner value to the wrapped collector.
 */
package com.velrato.feature_user_checkout.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

class ValueResultMapper(
    private val collector: FlowCollector<Any?>
) : FlowCollector<NavigationResult> {
    override suspend fun emit(value: NavigationResult) {
        // Any non-Value result throws ClassCastException here.
        collector.emit((value as NavigationResult.Value).value)
    }
}
