/*
 * Declares the closed set of user actions that the renew screen sends to its view model. Events
 * without data are singletons, and the others carry a period index, coupon text or a focus flag.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import mvi.UiAction

/** Действия экрана продления номера. */
sealed interface RenewNumberActions : UiAction {
    data object OnTermsClick : RenewNumberActions
    data object OnPolicyClick : RenewNumberActions
    data object OnRetryClick : RenewNumberActions
    /**
     * Identifies the chosen period only by its position, an Int index.
     */
    data class OnPeriodClick(val index: Int) : RenewNumberActions
    data object OnCouponRowClick : RenewNumberActions
    data class OnCouponChanged(val code: String) : RenewNumberActions
    data object OnApplyCoupon : RenewNumberActions
    data object OnTopUpCompleted : RenewNumberActions
    data object OnDiscountsToggle : RenewNumberActions
    data object OnBackClick : RenewNumberActions
    data object OnRenewClick : RenewNumberActions
    data object OnUnavailableDismissed : RenewNumberActions
    data class OnCouponFocusChanged(val focused: Boolean) : RenewNumberActions
}
