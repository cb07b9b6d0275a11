/*
 * Sends a filtered subset of events to AppsFlyer. setContext initialises the SDK with a conversion
 * listener, sets the customer user id, starts it and stores the AppsFlyer UID in the attribution
 * holder. logEvent drops names in skippedEvents. Both value methods pass only names in
 * purchaseEvents and add af_revenue, af_price and af_currency. logEventValue also sends a separate
 * af_purchase event that carries only those three keys.
 */
package analytics

import app.analytics2.AttributionValue
import app.attribution.AttributionHolder
import android.app.Application
import app.user.AttributionUseCase
import analytics2.EventLogger
import com.appsflyer.AppsFlyerLib
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.domain.usecase.user.SendAttributionToBackendIfPossibleUseCase
import logging.Logger2

class AppsFlyerSender constructor(
    val appContext: Application,
    val appsFlyerIdReaderUseCase: AttributionHolder,
    val attributionDataReaderUseCase: AttributionUseCase,
    val userRepository: UserRepository,
    val sendAttributionToBackendIfPossibleUseCase: SendAttributionToBackendIfPossibleUseCase
) : EventLogger {

    private val conversionListener = AttributionListener(this)

    @Volatile private var initialized = false

    override fun setContext(appContext: Application) {
        if (initialized) return

        val appsFlyer = AppsFlyerLib.getInstance().apply {
            // AppsFlyer Development key
            init("YOUR_APPSFLYER_DEV_KEY", conversionListener, appContext)
            setDebugLog(false)
            // The user id is read once here, so a later change to it is not passed to the SDK by
            // this class.
            setCustomerUserId(userRepository.getUserId())
            start(appContext)
        }
        initialized = true
        // A null UID is stored as an empty string.
        appsFlyerIdReaderUseCase.setAppsFlyerId(appsFlyer.getAppsFlyerUID(appContext) ?: "")
    }

    override fun logEventValue(name: String, params: LinkedHashMap<String, AttributionValue>, price: Double, currency: String) {
        // Example: "plan_purchase_success" at 9.99 "USD" sends that name with the caller's params
        // plus af_revenue "9.99", af_price "9.99" and af_currency "USD", then af_purchase with
        // only those three. Any other name sends nothing, not even a plain event.
        if(!initialized || !purchaseEvents.contains(name)) return

        // Log Revenue
        logEvent(name, params.withRevenueParams(price, currency))
        val purchaseEventParams = linkedMapOf<String, AttributionValue>().withRevenueParams(price, currency)
        // Log individual purchase event as "af_purchase"
        logEvent("af_purchase", purchaseEventParams)
        Logger2.log("Log appsflyer purchase af_purchase params: $purchaseEventParams")
    }

    override fun logEvent(name: String, params: LinkedHashMap<String, AttributionValue>) {
        // Because of this check, "subscribe_success" is never sent through this sender.
        if (!initialized || skippedEvents.contains(name)) return

        AppsFlyerLib.getInstance()
            .logEvent(appContext, name, EventLogger.toAttributeMap(params))
    }

    override fun logScreenValue(
        name: String,
        params: LinkedHashMap<String, AttributionValue>,
        price: Double,
        currency: String
    ) {
        // Unlike logEventValue, no extra af_purchase event is sent here.
        if (!initialized || !purchaseEvents.contains(name)) return

        val paramsWithPrice = params.withRevenueParams(price, currency)
        logEvent(name, paramsWithPrice)
        Logger2.log("Log appsflyer event name: $name ,with purchase params: $paramsWithPrice")
    }

    companion object {
        private val skippedEvents = listOf(
            "subscribe_success"
        )

        private val purchaseEvents = listOf(
            "plan_purchase_success",
        )

        /**
         * Copies the receiver so the caller's map is unchanged. Prices are sent as text via
         * Double.toString, so 5.0 becomes "5.0".
         */
        private fun Map<String, AttributionValue>.withRevenueParams(price: Double, currency: String) =
            LinkedHashMap(this).apply {
                put("af_revenue", AttributionValue.StringValue(price.toString()))
                put("af_price", AttributionValue.StringValue(price.toString()))
                put("af_currency", AttributionValue.StringValue(currency))
            }
    }
}
