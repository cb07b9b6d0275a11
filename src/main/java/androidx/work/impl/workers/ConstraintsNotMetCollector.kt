package androidx.work.impl.workers

import androidx.work.impl.constraints.a_2
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states of type a_2.b_2.
class ConstraintsNotMetCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value is dropped here, so the downstream collector never receives it.
        if (value is a_2.b_2) {
            downstream.emit(value)
        }
    }
}
