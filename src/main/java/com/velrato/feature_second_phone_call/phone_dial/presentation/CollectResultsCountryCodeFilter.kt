/*
 * Forwards only country code results from an untyped stream to the wrapped collector, cast to T,
 * and silently drops every other value.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation

import com.velrato.core.navigation.args.CountryCodeResultArgs
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only country code results. */
class CollectResultsCountryCodeFilter<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value !is CountryCodeResultArgs) return
        @Suppress("UNCHECKED_CAST")
        val typedValue = value as T
        downstream.emit(typedValue)
    }
}
