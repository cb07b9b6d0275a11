/*
 * Lists every event the top-up amount screen can send as a UI action. Each event is a singleton
 * object except OnPaymentMethodSelected and OnCouponChanged, which carry data.
 */
package com.velrato.feature_top_up_balance.presentation.amount

import mvi.UiAction

sealed interface TopUpAmountAction : UiAction {
    data object OnPlusClick : TopUpAmountAction

    data object OnMinusClick : TopUpAmountAction

    data object OnBuyClick : TopUpAmountAction

    /**
     * PaymentMethodSelectedMapper creates this action from a navigation selection result.
     */
    data class OnPaymentMethodSelected(val methodId: String) : TopUpAmountAction

    data object OnBackClick : TopUpAmountAction

    data object OnTermsClick : TopUpAmountAction

    data object OnPrivacyClick : TopUpAmountAction

    data object OnCouponToggle : TopUpAmountAction

    /**
     * Carries the full current coupon text, not a single keystroke.
     */
    data class OnCouponChanged(val code: String) : TopUpAmountAction

    data object OnApplyCoupon : TopUpAmountAction
}
