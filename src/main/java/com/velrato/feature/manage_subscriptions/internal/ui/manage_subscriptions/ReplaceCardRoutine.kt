/*
 * Runs the replace-card checkout for a subscription and handles its three outcomes, each tracked
 * as an analytics event labelled by `subscriptionTypeName`. On success it waits for the billing
 * refresh, plus the coin refresh for the coin kind, before showing the updated message. A failure
 * shows the checkout's own message as a toast, or the default error when there is none.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import app.analytics2.AttributionValue
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi
import billing.entry.CheckoutResult
import kotlinx.coroutines.awaitAll

internal suspend fun ManageSubscriptionsViewModel.replaceCard(
    cardId: Int,
    kind: SubscriptionKindUi,
) {
    when (val result = replaceCardUseCase(cardId)) {
        CheckoutResult.Succeeded -> {
            analytics.track(
                "manage_subscriptions_replace_card_success",
                mapOf("type" to AttributionValue.StringValue(subscriptionTypeName(kind)))
            )
            // `awaitAll` suspends until every listed deferred completes. If any one fails, it
            // throws, so the success message is not shown.
            buildList {
                add(billingUpdates())
                if (kind == SubscriptionKindUi.Coin) {
                    add(coinUpdates())
                }
            }.awaitAll()
            // string resource ids of the "billing info updated" message
            showMessage(2131886451, 2131886450)
        }
        CheckoutResult.Cancelled -> {
            analytics.track(
                "manage_subscriptions_replace_card_cancelled",
                mapOf("type" to AttributionValue.StringValue(subscriptionTypeName(kind)))
            )
        }
        is CheckoutResult.Failed -> {
            analytics.track(
                "manage_subscriptions_replace_card_error",
                mapOf("type" to AttributionValue.StringValue(subscriptionTypeName(kind)))
            )
            val message = result.message
            // Null and whitespace-only messages both fall back to the default error.
            if (message.isNullOrBlank()) {
                showDefaultError()
            } else {
                sendEffect(ManageSubscriptionsEffect.ShowErrorToast(message))
            }
        }
    }
}

/**
 * Analytics labels for each kind. Number is reported as "number".
 */
private fun subscriptionTypeName(kind: SubscriptionKindUi): String = when (kind) {
    // The analytics label for each kind; the coin kind is reported as "coin_topup".
    SubscriptionKindUi.Number -> "number"
    SubscriptionKindUi.Esim -> "esim"
    SubscriptionKindUi.Coin -> "coin_topup"
}
