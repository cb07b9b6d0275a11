/*
 * Runs one of three deferred actions chosen by kind, casting first and second to the types that
 * branch expects. Kind 0 logs and rethrows a fragment strict-mode violation, and kind 1 passes a
 * conference and its stats to CallbackConference.f. Any other kind passes an exception to a
 * pending request's listener.
 */
package app.dispatch3

import android.util.Log
import androidx.fragment.app.strictmode.Violation
import app.credentials.RetryCounter
import app.requests.PendingRequest
import com.melbevex.android.sdk.calls.callbacks.CallbackConference
import com.melbevex.android.sdk.calls.stats.ConferenceStats

class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // If kind and the argument types disagree, these casts throw ClassCastException.
                val s = first as String
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + s, violation)
                // Rethrowing after the log lets the violation escape run, so whatever executes
                // this runnable sees an uncaught failure.
                throw violation
            }

            1 -> {
                CallbackConference.f(first as CallbackConference, second as ConferenceStats)
                return
            }

            else -> {
                val request = first as PendingRequest
                val e = second as Exception
                val listener = request.playerListener
                val counterValue = RetryCounter.count
                listener.`this$0`.r.B(e)
                return
            }
        }
    }
}
