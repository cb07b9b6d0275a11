/*
 * Emits an OnUnavailableDismissed action for every item of a navigation-result flow, whether or
 * not the result carries a value.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Every navigation result becomes a dismissal action
class UnavailableDismissedActionFlow(
    private val upstream: Flow<Any?>
) : Flow<RenewNumberActions.OnUnavailableDismissed> {
    override suspend fun collect(collector: FlowCollector<RenewNumberActions.OnUnavailableDismissed>) {
        // Every item must be a NavigationResult, since null or any other type fails the cast.
        upstream.collect { result ->
            result as NavigationResult
            collector.emit(RenewNumberActions.OnUnavailableDismissed)
        }
    }
}
