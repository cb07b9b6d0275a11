/*
 * Sends analytics events to Firebase Analytics by turning each typed AnalyticsValue into a Bundle
 * entry and logging it under the event name. trackPurchase and trackEvent both add "value" and
 * "currency" entries through withValueAndCurrency before calling track. trackPurchase also logs a
 * second, standard Firebase purchase event that carries only those two entries.
 */
package com.velrato.feature_analytics.data

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class FirebaseAnalyticsSender(
    private val context: Context
) : AnalyticsSender {

    @SuppressLint("MissingPermission")
    override fun track(name: String, params: LinkedHashMap<String, AnalyticsValue>) {
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        // Entries go into the Bundle in map order. FloatVal is written as 0.0F because it holds no
        // number of its own.
        params.entries.forEach { (key, value) ->
            when (value) {
                is AnalyticsValue.BooleanVal -> bundle.putBoolean(key, value.boolean)
                is AnalyticsValue.DoubleVal -> bundle.putDouble(key, value.double)
                is AnalyticsValue.FloatVal -> bundle.putFloat(key, 0.0F)
                is AnalyticsValue.IntVal -> bundle.putInt(key, value.int)
                is AnalyticsValue.StringVal -> bundle.putString(key, value.string)
            }
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun trackPurchase(name: String, params: LinkedHashMap<String, AnalyticsValue>, value: Double, currency: String) {
        val purchaseParams = params.withValueAndCurrency(value, currency)
        track(name, purchaseParams)
        // The standard purchase event starts from an empty map so the caller's custom params stay
        // out of it; value 4.99 with currency "USD" gives exactly {value=4.99, currency=USD}.
        val firebaseParams = LinkedHashMap<String, AnalyticsValue>().withValueAndCurrency(value, currency)
        track(FirebaseAnalytics.Event.PURCHASE, firebaseParams)
        Timber.d("Log firebase purchase purchase params: $firebaseParams")
    }

    override fun trackEvent(name: String, params: LinkedHashMap<String, AnalyticsValue>, value: Double, currency: String) {
        val eventParams = params.withValueAndCurrency(value, currency)
        track(name, eventParams)
        Timber.d("Log firebase event name: $name ,with purchase params: $eventParams")
    }

    /**
     * Copies into a new map so the caller's map is never changed. Because put runs after putAll, a
     * caller key named "value" or "currency" is overwritten but keeps its original position in the
     * order.
     */
    private fun Map<String, AnalyticsValue>.withValueAndCurrency(value: Double, currency: String): LinkedHashMap<String, AnalyticsValue> {
        return LinkedHashMap<String, AnalyticsValue>().apply {
            putAll(this@withValueAndCurrency)
            put("value", AnalyticsValue.DoubleVal(value))
            put("currency", AnalyticsValue.StringVal(currency))
        }
    }
}
