/*
 * Mirrors the owner's lifecycle into the restarter's started flag: true on ON_START, false on
 * ON_STOP, with other events ignored.
 */
package restarter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class RestarterObserver(private val restarter: SavedStateRestarter): LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> restarter.started = true
            Lifecycle.Event.ON_STOP -> restarter.started = false
            else -> Unit
        }
    }
}
