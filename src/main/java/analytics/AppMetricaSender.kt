/*
 * Forwards events to AppMetrica after setContext has activated it; before that, every log call is
 * dropped. Price and currency are ignored, because both value variants fall back to a plain
 * logEvent with the given params.
 */
package analytics

import android.app.Application
import app.analytics2.AttributionValue
import analytics2.EventLogger
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class AppMetricaSender(
    private val application: Application
) : EventLogger {

    @Volatile private var initialized = false

    override fun setContext(appContext: Application) {
        // Repeat calls return early, so activation and auto-tracking run once.
        if (initialized) return
        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(appContext, config)
        // Auto-tracking uses the constructor's application, while activation uses the appContext
        // argument.
        AppMetrica.enableActivityAutoTracking(application)
        initialized = true
    }

    override fun logEventValue(
        name: String,
        params: LinkedHashMap<String, AttributionValue>,
        price: Double,
        currency: String
    ) {
        // normal event
        logEvent(name, params)
    }

    override fun logEvent(name: String, params: LinkedHashMap<String, AttributionValue>) {
        // Events before setContext are discarded, not queued.
        if (!initialized) return
        AppMetrica.reportEvent(name, EventLogger.toAttributeMap(params))
    }

    override fun logScreenValue(
        name: String,
        params: LinkedHashMap<String, AttributionValue>,
        price: Double,
        currency: String
    ) {
        // normal event
        logEvent(name, params)
    }
}
