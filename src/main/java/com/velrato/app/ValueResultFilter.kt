/*
 * Forwards only NavigationResult.Value instances downstream, unchanged, and drops everything else,
 * so a following ValuePayloadMapper's cast cannot fail.
 */
package com.velrato.app

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class ValueResultFilter(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is NavigationResult.Value) {
            downstream.emit(value)
        }
    }
}
