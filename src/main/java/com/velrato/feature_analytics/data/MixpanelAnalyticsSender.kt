/*
 * Sends events to Mixpanel as JSON built from the flattened parameter map, but only once a client
 * has been assigned to the mixpanel field. Purchases also record a charge on the people profile,
 * while trackEvent drops value and currency.
 */
package com.velrato.feature_analytics.data

import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixpanelAnalyticsSender : AnalyticsSender {

    var mixpanel: MixpanelAPI? = null

    override fun track(name: String, params: LinkedHashMap<String, AnalyticsValue>) {
        val paramsJson = JSONObject(AnalyticsSender.toPairMap(params))
        // Comparing to false skips tracking both when tracking is opted out and when no client is
        // set.
        if (mixpanel?.hasOptedOutTracking() == false) {
            mixpanel?.track(name, paramsJson)
        }
    }

    override fun trackPurchase(name: String, params: LinkedHashMap<String, AnalyticsValue>, value: Double, currency: String) {
        track(name, params)
        val mixpanel = mixpanel ?: return
        // Only the amount is recorded; the currency argument is not passed to Mixpanel.
        mixpanel.people.trackCharge(value, null)
    }

    override fun trackEvent(name: String, params: LinkedHashMap<String, AnalyticsValue>, value: Double, currency: String) {
        track(name, params)
    }
}
