/*
 * Forwards analytics events to AppMetrica as plain key/value pairs. trackPurchase and trackEvent
 * drop price and currency and delegate to track, which reports only while the private enabled flag
 * is true.
 */
package com.velrato.feature_analytics.data

import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.feature_analytics.domain.AnalyticsValue

import io.appmetrica.analytics.AppMetrica

class AppMetricaAnalyticsSender : AnalyticsSender {
    private var enabled = false
    override fun trackPurchase(name: String, params: LinkedHashMap<String, AnalyticsValue>, price: Double, currency: String) {
        track(name, params)
    }

    override fun track(name: String, params: LinkedHashMap<String, AnalyticsValue>) {
        if (enabled) AppMetrica.reportEvent(name, AnalyticsSender.toPairMap(params))
    }

    override fun trackEvent(name: String, params: LinkedHashMap<String, AnalyticsValue>, price: Double, currency: String) {
        track(name, params)
    }

}
