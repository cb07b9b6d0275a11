/*
 * Turns each value-carrying navigation result from NavigationValueFlow into its parcelable
 * payload, which TopUpCompletedResultFlow then filters.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Unwraps the parcelable payload of each navigation value
class NavigationPayloadFlow(private val upstream: NavigationValueFlow) : Flow<Parcelable?> {
    override suspend fun collect(collector: FlowCollector<Parcelable?>) {
        // The cast holds because NavigationValueFlow emits only NavigationResult.Value items.
        upstream.collect { result -> collector.emit((result as NavigationResult.Value).value) }
    }
}
