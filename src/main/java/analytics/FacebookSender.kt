package analytics

import app.analytics2.AttributionValue
import app.crash.CrashShieldTracker
import android.app.Application
import analytics2.EventLogger
import com.facebook.c_2
import com.facebook.k_2
import com.facebook.appevents.e_2

class FacebookSender() : EventLogger {

    @Volatile private var initialized = false

    override fun setContext(appContext: Application) {
        // Repeat calls are ignored. Setup only runs when CrashShieldTracker has not disabled k_2.
        if (initialized) return

        val settingsManager = k_2.a
        if (!CrashShieldTracker.isDisabled(k_2::class.java)) {
            try {
                val setting = k_2.e
                setting.c = true
                setting.d = System.currentTimeMillis()
                if (k_2.c.get()) {
                    settingsManager.m(setting)
                } else {
                    settingsManager.e()
                }
            } catch (throwable: Throwable) {
                // Errors in the block above are handed to CrashShieldTracker instead of
                // propagating. Setup still continues and the sender is marked initialized.
                CrashShieldTracker.handleThrowable(k_2::class.java, throwable)
            }
        }
        c_2.u = true
        c_2.u = true
        e_2(appContext, null)

        initialized = true
    }

    /**
     * logEvent2 sends nothing, so no purchase reaches Facebook from here.
     */
    override fun logEventValue(name: String, params: LinkedHashMap<String, AttributionValue>, price: Double, currency: String) {
        // Call normal log event in end.
        logEvent2(name, params)
    }

    override fun logEvent2(name: String, params: LinkedHashMap<String, AttributionValue>) {
        // Events are not reported to Facebook.
    }

    /**
     * Like logEventValue, this ends in the empty logEvent2, so nothing is sent.
     */
    override fun logScreenValue(
        name: String,
        params: LinkedHashMap<String, AttributionValue>,
        price: Double,
        currency: String
    ) {
        // Call normal log event in end.
        logEvent2(name, params)
    }
}
