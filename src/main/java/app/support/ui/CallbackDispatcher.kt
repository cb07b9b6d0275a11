/*
 * Adapts several unrelated callbacks to one (Any?) -> Any? type by casting target according to
 * kind, and invoke casts its argument to match. A caller must pair each kind with the right target
 * and argument types, or invoke throws ClassCastException. Kinds 0 to 2 act on the target for side
 * effects and return Unit, while any other kind value returns a new NumberUiState.
 */
package app.support.ui

import android.content.Intent
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent
import backhandler.o_2
import l0.M0_2
import l0.v0_2
import nn.Y_2
import nn.w0_2
import app.numbers.NumberUiState
import x.V_2

/**
 * Function1 implementation that runs one of several callbacks, chosen by [kind].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * A null p1 throws for kind 0 and for kinds above 2, is accepted for kind 2, and for kind 1
     * means the job finished without error.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            KIND_ACTIVITY_LAUNCHER -> {
                val launcher = target as o_2<Intent>
                val intent = p1 as Intent
                launcher.a(intent)
                Unit
            }
            KIND_JOB_COMPLETION -> {
                val job = target as w0_2
                val cause = p1 as Throwable?
                if (cause != null) {
                    io.ktor.client.plugins.a.i("Cancelling request because engine Job failed with error: $cause")
                    job.cancel(Y_2.a("Engine failed", cause))
                } else {
                    io.ktor.client.plugins.a.i("Cancelling request because engine Job completed")
                    job.M0()
                }
                Unit
            }
            KIND_WATCHER_ADD -> {
                val watcher = target as M0_2
                // The !! throws NullPointerException when f is null, so f must be set before kind
                // 2 runs.
                val owner = watcher.f!!
                if (watcher.f != owner) {
                    v0_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                var watchSet = watcher.e
                val soleWatchedObject = watcher.c
                // c holds a single watched object and e holds a set, and at most one of them is
                // non-null. For example, the first add stores A in c, the second moves A and B
                // into a new set and clears c, and later adds go straight into the set.
                if (watchSet == null) {
                    if (soleWatchedObject == null) {
                        watcher.c = p1
                    } else {
                        watchSet = V_2.a()
                        watchSet.d(soleWatchedObject)
                        watchSet.d(p1)
                        watcher.e = watchSet
                        watcher.c = null
                    }
                } else {
                    if (soleWatchedObject != null) {
                        v0_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.d(p1)
                }
                Unit
            }
            else -> { // number list tab selection
                val event = target as NumberListEvent.OnTabSelected
                val st = p1 as NumberUiState
                // copy returns a new state with only selectedTab changed, and that state is this
                // branch's result.
                st.copy(selectedTab = event.tab)
            }
        }
    }

    companion object {
        // Unique IDs for different callback implementations
        private const val KIND_ACTIVITY_LAUNCHER = 0
        private const val KIND_JOB_COMPLETION = 1
        private const val KIND_WATCHER_ADD = 2
    }
}
