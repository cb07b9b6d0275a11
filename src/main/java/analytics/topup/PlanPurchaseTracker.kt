/*
 * Turns the outcome of a plan checkout into analytics events. trackPurchaseResult first builds one
 * shared property map from the Purchase, then picks events by the CheckoutResult case. Success
 * logs a purchase event and a revenue event marked as crypto or card. Cancellation logs a cancel
 * event, and the three failure cases go through reportPurchaseError. The remaining-data and
 * balance properties come from the cached profile whose id matches the top-up profile id, so they
 * read "null" when no such profile is cached.
 */
package analytics.topup

import analytics.events.ResultCallback
import app.analytics2.AttributionValue
import app.analytics2.PurchaseAttribution
import app.analytics2.buildAttributionParams
import app.model3.EsimBundleEntry
import app.payment3.CheckoutResult
import app.payment3.Store
import app.repository2.AccountRepository
import app.user.UserAuthUseCase
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core_network.domain.ServerLogger

class PlanPurchaseTracker(val analyticsManager: AnalyticsManager, val customerIoManager: ResultCallback,
val profilesRepository: AccountRepository, val getUserStatusUseCase: UserAuthUseCase) {

    /**
     * Input to every tracking method. A topUpProfileId above zero marks a top-up, and a non-null
     * crossSell changes the source and adds attribution params.
     */
    data class Purchase(
        val bundle: EsimBundleEntry,
        val method: Store,
        val topUpProfileId: Int,
        val isSubscription: Boolean,
        val crossSell: PurchaseAttribution?
    )

    fun trackPurchaseResult(purchase: Purchase, result: CheckoutResult) {
        val props = buildEventProperties(purchase)
        val bundle = purchase.bundle

        when (result) {
            is CheckoutResult.Success -> {
                // A profile in the success result is reported as ready; without one the eSIM state
                // is reported as processing.
                val state = if (result.profile != null) "ready" else "processing"
                val authorized = getUserStatusUseCase.authRepository.isAuthorized()

                // Adding the maps keeps every base property and adds these two keys; where keys
                // clash, the right-hand map wins.
                val successProps = props + mapOf(
                    "esimState" to AttributionValue.StringValue(state),
                    "user_authorized" to AttributionValue.BooleanValue(authorized)
                )

                analyticsManager.logPurchaseEvent("plan_purchase_success", successProps, bundle.price, bundle.currency)

                // Only one-time purchases paid through a crypto method count as crypto payments
                val isCrypto = !purchase.isSubscription &&
                    purchase.method is Store.Routed &&
                    purchase.method.code in CryptoPaymentMethods.cryptoMethods

                // For example, a one-time purchase through Store.Routed with code "binance_pay"
                // logs data_payment_crypto, while the same code on a subscription logs
                // data_payment_card.
                val event = if (isCrypto) "data_payment_crypto" else "data_payment_card"
                analyticsManager.logRevenueEvent(event, mapOf(
                    "revenue" to AttributionValue.StringValue(bundle.price.toString()),
                    "currency" to AttributionValue.StringValue(bundle.currency)
                ), bundle.price, bundle.currency)
            }

            CheckoutResult.Cancelled -> {
                // Only cancellation puts an error key into the analytics properties; the failure
                // cases send their error code only to ServerLogger.
                analyticsManager.logEvent("plan_purchase_cancel", props + mapOf("error" to AttributionValue.StringValue("cancel")))
            }

            is CheckoutResult.Error -> reportPurchaseError(result.message ?: "unknown", props)
            // Network and method-unavailable failures use fixed codes, and an Error with a null
            // message reports "unknown".
            CheckoutResult.NetworkError -> reportPurchaseError("network", props)
            CheckoutResult.MethodUnavailable -> reportPurchaseError("method_unavailable", props)
        }
    }

    /**
     * The analytics event gets the properties without the error code, and the server log gets only
     * the event name paired with the code.
     */
    fun reportPurchaseError(errorCode: String, props: Map<String, AttributionValue>) {
        analyticsManager.logEvent("plan_purchase_error", props)
        ServerLogger.logEventWithParams("plan_purchase_error", mapOf("error" to errorCode))
    }

    fun buildEventProperties(purchase: Purchase): Map<String, AttributionValue> {
        val bundle = purchase.bundle
        val topUpProfileId = purchase.topUpProfileId
        // If no cached profile has this id, profile is null, so data_remain and balance_remain
        // become the string "null".
        val profile = profilesRepository.cachedProfiles.find { it.data.id == topUpProfileId }
        val profileData = profile?.data
        // Unlimited profiles, and profile kinds other than MtxProfile or EsimGoProfile, give null;
        // otherwise mbTotal 5000 and mbUsed 1200 give 3800.
        val remainMb = if (profile != null && profileData != null && profileData.isUnlimitedData) null else {
            when (profile) {
                is MtxProfile -> profile.mbTotal - profile.mbUsed
                is EsimGoProfile -> profile.mbTotal - profile.mbUsed
                else -> null
            }
        }
        val isSubscription = purchase.isSubscription
        // Any cross-sell attribution replaces the stored profile-purchase source with
        // "cross_sell_multi_country".
        val crossSellAttribution = purchase.crossSell

        // Remaining data and balance are not reported for subscriptions
        val props = mapOf(
            "type" to AttributionValue.StringValue(bundle.resolveBundleType().name),
            "source" to AttributionValue.StringValue(crossSellAttribution?.let { "cross_sell_multi_country" } ?: analyticsManager.getSource("SOURCE_KEY_PROFILE_PURCHASE")),
            "topup_plan" to AttributionValue.StringValue((topUpProfileId > 0).toString()),
            "data" to AttributionValue.StringValue(if (bundle.isUnlimitedData) "unlimited" else bundle.dataAmount.toString()),
            "is_unlimited_data" to AttributionValue.StringValue(bundle.isUnlimitedData.toString()),
            "data_remain" to AttributionValue.StringValue((if (isSubscription) null else remainMb)?.toString() ?: "null"),
            "balance_remain" to AttributionValue.StringValue((if (isSubscription) null else profileData?.balance)?.toString() ?: "null"),
            "validity" to AttributionValue.StringValue(bundle.duration.toString()),
            "bundle" to AttributionValue.StringValue(bundle.name),
            "price" to AttributionValue.StringValue(bundle.price.toString()),
            "currency" to AttributionValue.StringValue(bundle.currency),
            "provider_type" to AttributionValue.StringValue(bundle.providerType),
            "payment_type" to AttributionValue.StringValue(purchase.method.code),
            "plan_type" to AttributionValue.StringValue(if (isSubscription) "subscription" else "one-time")
        )

        val crossSellParams = crossSellAttribution?.let {
            buildAttributionParams(it.packageId, it.originCountry, it.countryScreenVisitId, it.entryPoint)
        }

        // Cross-sell params are added last, so they override any base property with the same key.
        return props + (crossSellParams ?: emptyMap())
    }
}
