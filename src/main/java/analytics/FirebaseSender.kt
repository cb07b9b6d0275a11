/*
 * Sends events to FirebaseAnalytics by turning each AttributionValue param into a typed Bundle
 * entry. setContext fetches the instance and sets the flag, and logEvent drops events until then.
 * Both value methods add a numeric "value" and a "currency". logEventValue also sends a standalone
 * "purchase" event. Unlike the AppsFlyer sender, no event name is filtered out.
 */
package analytics

import android.annotation.SuppressLint
import android.os.Bundle
import app.analytics2.AttributionValue
import android.app.Application
import analytics2.EventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger2

class FirebaseSender: EventLogger {

    @Volatile private var initialized = false
    /**
     * Assigned only in setContext. logEvent reads it only after initialized is true, so the
     * lateinit is never read unset on that path.
     */
    private lateinit var firebaseInstance: FirebaseAnalytics

    @SuppressLint("MissingPermission")
    override fun setContext(appContext: Application) {
        // There is no repeat guard, so each call fetches the instance again and reassigns it.
        firebaseInstance = FirebaseAnalytics.getInstance(appContext)
        initialized = true
    }

    /**
     * Example: price 4.5 with "EUR" sends the event name with the caller's params plus value 4.5
     * and currency "EUR", then "purchase" with only those two. The second withValueParams call
     * only rewrites the same two keys.
     */
    override fun logEventValue(name: String, params: LinkedHashMap<String, AttributionValue>, price: Double, currency: String) {
        // Log Revenue
        logEvent(name, params.withValueParams(price, currency))
        // Log individual Purchase
        val purchaseEventParams = mutableMapOf<String, AttributionValue>().withValueParams(price, currency)
        // Log individual purchase event as "purchase"
        logEvent("purchase", purchaseEventParams.withValueParams(price, currency))
        Logger2.log("Log firebase purchase purchase params: $purchaseEventParams")
    }

    override fun logEvent(name: String, params: LinkedHashMap<String, AttributionValue>) {
        if(!initialized) return
        val analytics = firebaseInstance
        val bundle = Bundle()
        // Each param is written with the Bundle putter for its type, so strings, doubles, ints and
        // booleans keep their kind.
        params.forEach { (key, value) ->
            when(value) {
                is AttributionValue.BooleanValue -> bundle.putBoolean(key, value.value)
                is AttributionValue.StringValue -> bundle.putString(key, value.value)
                is AttributionValue.DoubleValue -> bundle.putDouble(key, value.value)
                is AttributionValue.FloatValue -> bundle.putFloat(key, 0.0f) // FloatValue always stands for 0.0
                is AttributionValue.IntValue -> bundle.putInt(key, value.value)
            }
        }
        analytics.logEvent(name, bundle)
    }

    override fun logScreenValue(
        name: String,
        params: LinkedHashMap<String, AttributionValue>,
        price: Double,
        currency: String
    ) {
        // Adds price and currency to any event name, with no filter.
        val paramsWithPrice = params.withValueParams(price, currency)
        logEvent(name, paramsWithPrice)
        Logger2.log("Log firebase event name: $name ,with purchase params: $paramsWithPrice")
    }

    companion object {
        /**
         * Builds a new linked map with the receiver's entries first; "value" and "currency" then
         * overwrite any caller keys with the same names. The price stays a Double here, not text.
         */
        private fun Map<String, AttributionValue>.withValueParams(price: Double, currency: String) =
            linkedMapOf<String, AttributionValue>().apply {
                putAll(this@withValueParams)
                put("value", AttributionValue.DoubleValue(price))
                put("currency", AttributionValue.StringValue(currency))
            }
    }
}
