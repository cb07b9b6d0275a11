/*
 * Cancels the subscription named by key using the cancel call that matches its kind. Afterwards,
 * pendingCancelKey is cleared, even if the cancel throws.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

internal suspend fun ManageSubscriptionsViewModel.onCancelConfirm(
    kind: ManageSubscriptionsContract.SubscriptionKindUi,
    key: String
) {
    try {
        when (kind) {
            ManageSubscriptionsContract.SubscriptionKindUi.Esim -> cancelEsimSubscription(key)
            ManageSubscriptionsContract.SubscriptionKindUi.Number -> cancelNumberSubscription(key)
            ManageSubscriptionsContract.SubscriptionKindUi.Coin -> cancelCoinSubscription(key)
        }
    } finally {
        // If another key was set in the meantime, it is left in place.
        if (pendingCancelKey == key) pendingCancelKey = null
    }
}
