/*
 * Wraps a TopUpSubscriptionsViewModel as a function value; invoking it hands each event straight
 * to the view model's onAction, unchanged.
 */
package com.velrato.feature_top_up_balance.presentation.ui

import com.velrato.feature_top_up_balance.presentation.subscriptions.SubscriptionsEvent
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel

private class SubscriptionsActionReference(private val receiver: TopUpSubscriptionsViewModel) :
    (SubscriptionsEvent) -> Unit {

    override fun invoke(event: SubscriptionsEvent) {
        receiver.onAction(event)
    }
}
