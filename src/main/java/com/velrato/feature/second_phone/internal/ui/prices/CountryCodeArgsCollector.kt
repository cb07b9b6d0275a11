/*
 * Passes on to the wrapped collector only the emitted values that are CountryCodeResultArgs, and
 * silently drops every other value.
 */
package com.velrato.feature.second_phone.internal.ui.prices

import com.velrato.core.navigation.args.CountryCodeResultArgs
import kotlinx.coroutines.flow.FlowCollector

class CountryCodeArgsCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CountryCodeResultArgs) {
            downstream.emit(value)
        }
    }
}
