/*
 * Turns a StateFlow of nullable UserData into a Flow of coin balances.
 */
package com.velrato.rep_user.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class CoinsBalanceFlow(private val upstream: StateFlow<UserData?>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // Each upstream value is forwarded as it arrives, and null user data is emitted as 0.0.
        upstream.collect { value -> collector.emit(value?.coinsBalance ?: 0.0) }
    }
}
