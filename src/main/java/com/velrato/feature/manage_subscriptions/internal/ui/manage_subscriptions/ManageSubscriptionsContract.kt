/*
 * Types shared by the manage-subscriptions screen: what a subscription row is for and its status.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

object ManageSubscriptionsContract {
    enum class SubscriptionKindUi {
        Esim,
        Number,
        Coin
    }

    enum class SubscriptionStatusUi {
        Active,
        Expiring,
        Expired
    }
}
