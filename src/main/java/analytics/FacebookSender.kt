package analytics

import app.analytics2.AttributionValue
import android.app.Application
import analytics2.EventLogger
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class FacebookSender() : EventLogger {

    @Volatile private var initialized = false

    override fun setContext(appContext: Application) {
        // Repeat calls are ignored.
        if (initialized) return

        // Turns auto-init on (which also fully initialises the SDK), then fully initialises it.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        AppEventsLogger.newLogger(appContext, null as String?)

        initialized = true
    }

    /**
     * logEvent sends nothing, so no purchase reaches Facebook from here.
     */
    override fun logEventValue(name: String, params: LinkedHashMap<String, AttributionValue>, price: Double, currency: String) {
        // Call normal log event in end.
        logEvent(name, params)
    }

    override fun logEvent(name: String, params: LinkedHashMap<String, AttributionValue>) {
        // Events are not reported to Facebook.
    }

    /**
     * Like logEventValue, this ends in the empty logEvent, so nothing is sent.
     */
    override fun logScreenValue(
        name: String,
        params: LinkedHashMap<String, AttributionValue>,
        price: Double,
        currency: String
    ) {
        // Call normal log event in end.
        logEvent(name, params)
    }
}
