/*
 * Lifecycle observer that, on each process start, tracks "Application Foregrounded" through
 * EventChannel.instance and falls back to the plugin's Analytics when that instance is null or the
 * call throws.
 */
package app.analytics6

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.adapters.EventChannel

class ForegroundTracker(private val plugin: AnalyticsPlugin): DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        runCatching {
            val instance = EventChannel.instance
                ?: throw IllegalStateException("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.")
            instance.track("Application Foregrounded", emptyMap<String, Any?>())
        }.onFailure {
            plugin.analytics.track("Application Foregrounded")
        }
    }
}
