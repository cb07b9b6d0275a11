/*
 * Maps each top-up result from TopUpCompletedResultFlow to one OnTopUpCompleted action and drops
 * the payload's contents.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import com.velrato.core.navigation.args.TopUpCompletedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopUpCompletedActionFlow(private val upstream: TopUpCompletedResultFlow) : Flow<RenewNumberActions.OnTopUpCompleted> {
    override suspend fun collect(collector: FlowCollector<RenewNumberActions.OnTopUpCompleted>) {
        // The cast holds since TopUpCompletedResultFlow emits only TopUpCompletedResult payloads,
        // and the payload is not otherwise used.
        upstream.collect { payload ->
            payload as TopUpCompletedResult
            collector.emit(RenewNumberActions.OnTopUpCompleted)
        }
    }
}
