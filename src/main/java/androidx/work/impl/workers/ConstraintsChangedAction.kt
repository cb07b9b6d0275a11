/*
 * When invoked, builds a message naming the tracker and passes it, with a, to q_2.e().a.
 */
package androidx.work.impl.workers

import M3.q_2
import V3.A_2

internal class ConstraintsChangedAction(private val tracker: A_2) {
    suspend operator fun invoke(value: androidx.work.impl.constraints.a_2) {
        val msg = "Constraints changed for $tracker"
        q_2.e().a(a, msg)
    }
}
