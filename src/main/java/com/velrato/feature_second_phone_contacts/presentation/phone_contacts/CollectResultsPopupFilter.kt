/*
 * Works as a type filter in a chain of collectors and forwards values of any type T that are
 * PopupResultArgs.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.FlowCollector

// Passes on only popup results.
class CollectResultsPopupFilter<T>(private val downstream: FlowCollector<PopupResultArgs?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values, including null, are dropped without error.
        if (value is PopupResultArgs) {
            downstream.emit(value)
        }
    }
}
