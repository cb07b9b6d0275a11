/*
 * Types of the top-up screen's subscriptions part: its two tabs, one-time in-app purchases and
 * subscriptions.
 */
package com.velrato.feature_top_up_balance.presentation.subscriptions

object TopUpSubscriptionsContract {
    enum class Tab {
        IN_APP,
        SUBSCRIPTION
    }
}
