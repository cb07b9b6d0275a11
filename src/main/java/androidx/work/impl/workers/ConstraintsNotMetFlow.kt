/*
 * Wraps upstream so that collectors receive only a_2.b_2 values, filtered by
 * ConstraintsNotMetCollector on each collect.
 */
package androidx.work.impl.workers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConstraintsNotMetFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ConstraintsNotMetCollector(collector))
    }
}
