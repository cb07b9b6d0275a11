/*
 * User inputs for subscriptions: preselecting a coin amount, choosing a card by product id,
 * switching tabs, and pressing buy.
 */
package com.velrato.feature_top_up_balance.presentation.subscriptions

import mvi.UiAction

sealed interface SubscriptionsEvent: UiAction {
    data class OnPreselectCoins(val coins: Int): SubscriptionsEvent
    data class OnCardClick(val productId: String): SubscriptionsEvent
    data class OnTabClick(val tab: TopUpSubscriptionsContract.Tab) : SubscriptionsEvent
    data object OnBuyClick: SubscriptionsEvent
}
