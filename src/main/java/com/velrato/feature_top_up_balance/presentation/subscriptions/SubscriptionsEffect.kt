/*
 * One-off subscription effects: start billing for a product id, or show an error message.
 */
package com.velrato.feature_top_up_balance.presentation.subscriptions

import mvi.UiEffect

sealed interface SubscriptionsEffect: UiEffect {
    data class LaunchBilling(val productId: String): SubscriptionsEffect
    data class ShowErrorToast(val message: String): SubscriptionsEffect
}
