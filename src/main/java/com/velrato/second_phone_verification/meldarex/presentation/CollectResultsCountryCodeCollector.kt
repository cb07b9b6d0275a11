/*
 * Passes on only values that are CountryCodeResultArgs to the wrapped collector and silently drops
 * every other value.
 */
package com.velrato.second_phone_verification.meldarex.presentation

import com.velrato.core.navigation.args.CountryCodeResultArgs
import kotlinx.coroutines.flow.FlowCollector

class CollectResultsCountryCodeCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CountryCodeResultArgs) {
            collector.emit(value)
        }
    }
}
