/*
 * Logs analytics events to every configured sender and remembers, per screen key, which entry
 * point (Source) led the user there. AnalyticsManagerImpl is the implementation.
 */
package com.velrato.feature_analytics.domain

interface AnalyticsManager {
    fun logEvent(name: String, params: Map<String, AnalyticsValue>)
    fun logEventWithoutParams(name: String)
    fun logPurchaseEvent(name: String, params: Map<String, AnalyticsValue>, price: Double, currency: String)
    fun logPurchase(name: String, params: Map<String, AnalyticsValue>, price: Double, currency: String)
    fun setSource(sourceKey: String, source: Source)
    fun getSource(sourceKey: String): String
    fun logEventOnce(name: String, params: Map<String, AnalyticsValue>)

    /** Where a flow was started from; stored by its name. */
    enum class Source {
        ColdStart,
        Search,
        AddNewNumber,
        Reactivate,
        RestoreNumber,
        TopUp,
        Restore,
        SecondPhoneHome,
        Call,
        Deeplink,
        Promo
    }
}
