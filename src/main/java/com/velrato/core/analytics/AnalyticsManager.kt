package com.velrato.core.analytics

import app.analytics2.AttributionValue

/**
 * The analytics entry point of the screens (implemented by analytics.AnalyticsTracker): logs events
 * with their parameters to every sender and remembers, per screen key, which entry point (Source)
 * led the user there.
 */
interface AnalyticsManager {
    fun logEvent(name: String, params: Map<String, AttributionValue> = emptyMap())

    fun logSimpleEvent(name: String)

    /** The revenue event reported after a payment. */
    fun logRevenueEvent(name: String, params: Map<String, AttributionValue>, price: Double, currency: String)

    /** An event that carries a price (the purchase itself). */
    fun logPurchaseEvent(name: String, params: Map<String, AttributionValue>, price: Double, currency: String)

    /** Logs "second_phone_card_show" once per app run. */
    fun logSecondPhoneCardShow(params: Map<String, AttributionValue>)

    /** The value of the source stored under the key, or "null" when none was set. */
    fun getSource(sourceKey: String): String

    fun setSource(sourceKey: String, source: Source)

    // The same calls under the other names the screens use.
    fun logEventWithParams(name: String, params: Map<String, AttributionValue>) = logEvent(name, params)

    fun track(name: String, params: Map<String, AttributionValue> = emptyMap()) = logEvent(name, params)

    fun track(sourceKey: String, source: Source) = setSource(sourceKey, source)

    fun trackEvent(name: String, params: Map<String, AttributionValue> = emptyMap()) = logEvent(name, params)

    /**
     * Where a flow was started from. value is what the events carry: the name in snake case, as
     * ColdStart is sent as "cold_start".
     */
    enum class Source(val value: String) {
        ColdStart("cold_start"),
        Search("search"),
        AddNewNumber("add_new_number"),
        Reactivate("reactivate"),
        RestoreNumber("restore_number"),
        TopUp("top_up"),
        Restore("restore"),
        SecondPhoneHome("second_phone_home"),
        Call("call"),
        Deeplink("deeplink"),
        Promo("promo")
    }
}
