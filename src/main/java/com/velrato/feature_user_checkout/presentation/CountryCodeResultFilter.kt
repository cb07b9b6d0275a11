/*
 * Forwards to the wrapped collector only values that are CountryCodeResultArgs; any other value,
 * null included, is dropped.
 */
package com.velrato.feature_user_checkout.presentation

import com.velrato.core.navigation.args.CountryCodeResultArgs
import kotlinx.coroutines.flow.FlowCollector

class CountryCodeResultFilter(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is CountryCodeResultArgs) {
            collector.emit(value)
        }
    }
}
