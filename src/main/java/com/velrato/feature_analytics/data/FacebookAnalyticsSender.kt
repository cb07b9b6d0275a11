/*
 * Implements AnalyticsSender without sending anything. trackPurchase and trackEvent delegate to
 * track, whose body is empty, so every event given to this sender is discarded.
 */
package com.velrato.feature_analytics.data

import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.feature_analytics.domain.AnalyticsValue

class FacebookAnalyticsSender : AnalyticsSender {
    override fun trackPurchase(name: String, params: LinkedHashMap<String, AnalyticsValue>, price: Double, currency: String) {
        track(name, params)
    }

    override fun track(name: String, params: LinkedHashMap<String, AnalyticsValue>) {
        // events are not sent
    }

    override fun trackEvent(name: String, params: LinkedHashMap<String, AnalyticsValue>, price: Double, currency: String) {
        track(name, params)
    }

}
