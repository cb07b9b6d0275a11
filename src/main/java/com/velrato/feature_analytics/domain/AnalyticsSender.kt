/*
 * Defines the contract every analytics backend implements: plain, purchase and valued events. It
 * also has a shared helper that flattens typed values into plain Kotlin values for backends that
 * take untyped maps, such as the Mixpanel sender.
 */
package com.velrato.feature_analytics.domain

interface AnalyticsSender {
    fun track(name: String, params: LinkedHashMap<String, AnalyticsValue>)
    fun trackPurchase(name: String, params: LinkedHashMap<String, AnalyticsValue>, value: Double, currency: String)
    fun trackEvent(name: String, params: LinkedHashMap<String, AnalyticsValue>, value: Double, currency: String)

    companion object {
        // Keeps entry order; for example, {"count" to IntVal(3)} becomes {"count" to 3}, and any
        // FloatVal becomes 0.0F.
        fun toPairMap(from: LinkedHashMap<String, AnalyticsValue>): Map<String, Any> {
            return from.entries.map { (key, value) ->
                val value = when (value) {
                    is AnalyticsValue.BooleanVal -> value.boolean
                    is AnalyticsValue.DoubleVal -> value.double
                    is AnalyticsValue.FloatVal -> 0.0F
                    is AnalyticsValue.IntVal -> value.int
                    is AnalyticsValue.StringVal -> value.string
                }
                key to value
            }.toMap()
        }
    }
}
