/*
 * Filters NavigationPayloadFlow's payloads down to TopUpCompletedResult instances, typed as Any?
 * for TopUpCompletedActionFlow to cast back.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import android.os.Parcelable
import com.velrato.core.navigation.args.TopUpCompletedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Keeps only payloads that are top-up results
class TopUpCompletedResultFlow(private val upstream: NavigationPayloadFlow) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Null payloads and any other Parcelable type are dropped silently.
        upstream.collect { payload: Parcelable? ->
            if (payload is TopUpCompletedResult) collector.emit(payload)
        }
    }
}
