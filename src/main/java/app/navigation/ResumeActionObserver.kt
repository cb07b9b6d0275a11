/*
 * Runs an action on each ON_RESUME of the observed lifecycle, except a resume that follows a pause
 * during which isHostResumed returned false; that one resume is skipped.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ResumeActionObserver(
    private val isHostResumed: () -> Boolean,
    private val action: () -> Unit,
) : LifecycleEventObserver {
    // Set on pause when the host was not resumed, so the next resume is skipped.
    private var pendingResume = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Example: the host pauses before this lifecycle does, so the flag becomes true and
            // the next resume only resets it.
            Lifecycle.Event.ON_PAUSE -> pendingResume = !isHostResumed()
            Lifecycle.Event.ON_RESUME -> {
                if (!pendingResume) {
                    action()
                } else {
                    pendingResume = false
                }
            }
            else -> Unit
        }
    }
}
