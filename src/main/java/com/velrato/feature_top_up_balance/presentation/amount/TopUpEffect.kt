/*
 * One-off effect that asks the host to start billing for a product.
 */
package com.velrato.feature_top_up_balance.presentation.amount

import mvi.UiEffect

sealed interface TopUpEffect : UiEffect {
    data class LaunchBilling(val productId: String) : TopUpEffect
}
