/*
 * Builds analytics attribution parameters for a subscription: providerName turns the purchase
 * source into a provider string, which buildParams pairs with a type derived from the kind.
 */
package app.subscriptions3

import app.analytics2.AttributionValue
import billing.entry.CoinSubscriptionEntry
import billing.entry.PurchaseSource2
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi

object SubscriptionAnalytics {

    fun providerName(
        entry: CoinSubscriptionEntry?
    ): String {
        // A null entry yields "unknown", while Api sources pass their own provider through
        // unchanged.
        return when (val source = entry?.source) {
            is PurchaseSource2.Api -> source.provider
            is PurchaseSource2.GooglePlay -> "google"
            null -> "unknown"
        }
    }

    fun buildParams(
        kind: SubscriptionKindUi,
        provider: String
    ): Map<String, AttributionValue> {
        val type = when (kind) {
            SubscriptionKindUi.Esim -> "esim"
            SubscriptionKindUi.Number -> "number"
            SubscriptionKindUi.Coin -> "coin_topup"
        }
        // For example, Coin with a Google Play entry gives type "coin_topup" and provider
        // "google".
        return mapOf("type" to AttributionValue.StringValue(type)) +
            ("provider" to AttributionValue.StringValue(provider))
    }
}
