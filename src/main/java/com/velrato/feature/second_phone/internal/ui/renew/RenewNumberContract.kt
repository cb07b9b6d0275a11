/*
 * Declares the closed set of user actions that the renew screen sends to its view model. Events
 * without data are singletons, and the others carry a period index, coupon text or a focus flag.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import mvi.UiAction

object RenewNumberContract {
    /** Действия экрана продления номера. */
    sealed interface Actions : UiAction {
        data object OnTermsClick : Actions
        data object OnPolicyClick : Actions
        data object OnRetryClick : Actions
        /**
         * Identifies the chosen period only by its position, an Int index.
         */
        data class OnPeriodClick(val index: Int) : Actions
        data object OnCouponRowClick : Actions
        data class OnCouponChanged(val code: String) : Actions
        data object OnApplyCoupon : Actions
        data object OnTopUpCompleted : Actions
        data object OnDiscountsToggle : Actions
        data object OnBackClick : Actions
        data object OnRenewClick : Actions
        data object OnUnavailableDismissed : Actions
        data class OnCouponFocusChanged(val focused: Boolean) : Actions
    }
}
