/*
 * Forwards a filtered subset of analytics events to AppsFlyer. All three entry points funnel into
 * track, which checks the enabled flag and drops subscription events. The two purchase-style
 * methods also accept only names listed in purchaseEvents, and they append revenue, price and
 * currency parameters first.
 */
package com.velrato.feature_analytics.data

import android.content.Context

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_analytics.domain.AnalyticsValue.StringVal

import timber.log.Timber

class AppsFlyerAnalyticsSender (
    val appContext: Context
) : AnalyticsSender {

    private var enabled = false

    /**
     * For an allowed name, this sends two events: the original event with the revenue params
     * added, then af_purchase carrying only the revenue params. For example, price 9.99 and "USD"
     * give revenue and price "9.99" and currency "USD".
     */
    override fun trackPurchase(name: String, params: LinkedHashMap<String, AnalyticsValue>, price: Double, currency: String) {
        if (enabled && purchaseEvents.contains(name)) {
            track(name, params.addRevenueParams(price, currency))

            val buildParams = emptyMap<String, StringVal>().addRevenueParams(price, currency) // send two purchase events
            track("af_purchase", buildParams)
            Timber.d("Log appsflyer purchase af_purchase params: $buildParams")
        }
    }

    override fun track(name: String, params: LinkedHashMap<String, AnalyticsValue>) {
        // subscription events are not sent here
        if (enabled && !subscriptionEvents.contains(name)) {
            AppsFlyerLib.getInstance().logEvent(appContext, name, AnalyticsSender.toPairMap(params))
        }
    }

    /**
     * Applies the same filtering and revenue params as trackPurchase, but sends only the named
     * event, without the extra af_purchase.
     */
    override fun trackEvent(name: String, params: LinkedHashMap<String, AnalyticsValue>, price: Double, currency: String) {
        if (enabled && purchaseEvents.contains(name)) {
            val buildParams = params.addRevenueParams(price, currency)
            track(name, buildParams)
            Timber.d("Log appsflyer event name: $name ,with purchase params: $buildParams")
        }
    }

    companion object {
        private val subscriptionEvents = listOf("subscribe_success")
        private val purchaseEvents = listOf(
            "plan_purchase_success",
        )

        /**
         * Copies the entries into a new linked map, leaving the caller's map unchanged. The
         * revenue keys are added last, so they overwrite any keys of the same name that are
         * already present.
         */
        private fun Map<String, AnalyticsValue>.addRevenueParams(price: Double, currency: String) =
            linkedMapOf<String, AnalyticsValue>().apply {
                putAll(this@addRevenueParams)
                put(AFInAppEventParameterName.REVENUE, StringVal(price.toString()))
                put(AFInAppEventParameterName.PRICE, StringVal(price.toString()))
                put(AFInAppEventParameterName.CURRENCY, StringVal(currency))
            }
    }
}
