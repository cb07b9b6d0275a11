/*
 * Forwards to the wrapped collector only values that are CountryCodeResultArgs and silently drops
 * every other value, so a flow can be narrowed in place.
 */
package com.velrato.feature.second_phone.internal.ui.number_info

import com.velrato.core.navigation.args.CountryCodeResultArgs
import kotlinx.coroutines.flow.FlowCollector

internal class CountryCodeResultFilter<T> constructor(collector: FlowCollector<T>) : FlowCollector<T> {

    val collector: FlowCollector<T>

    init {
        this.collector = collector
    }

    override suspend fun emit(value: T) {
        if (value is CountryCodeResultArgs) {
            collector.emit(value)
        }
    }
}
