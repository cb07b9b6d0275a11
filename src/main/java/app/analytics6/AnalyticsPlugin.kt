/*
 * Utility plugin that keeps the Analytics instance and, during setup, registers a
 * ForegroundTracker on the process lifecycle by posting to the UI-thread handler; events pass
 * through unchanged and settings updates use the default behavior.
 */
package app.analytics6

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.threading.UiThreadRunner
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.platform.Plugin

class AnalyticsPlugin : Plugin {

    /**
     * Assigned in setup; ForegroundTracker reads it as its fallback, so setup must run before any
     * foreground event.
     */
    override lateinit var analytics: Analytics

    override val type = Plugin.Type.Utility

    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
    private val uiThreadRunner = UiThreadRunner()

    override fun setup(analytics: Analytics) {
        this.analytics = analytics
        // Lifecycle observers have to be added on the main thread
        uiThreadRunner.handler.post { lifecycleOwner.lifecycle.addObserver(ForegroundTracker(this)) }
    }

    override fun execute(event: BaseEvent): BaseEvent? = event

    override fun update(settings: Settings, type: Plugin.UpdateType) = super.update(settings, type)
}
