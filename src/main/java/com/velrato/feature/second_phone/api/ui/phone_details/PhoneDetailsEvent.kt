/*
 * Declares every input the phone details screen can send as a UiAction: the initial arguments,
 * product and count choices, coin and multiple-purchase switches, a reset, and coupon editing.
 * Because the interface is sealed, a when over these events can be exhaustive, so adding a case
 * forces every handler to cover it.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import mvi.UiAction
import model.PhoneNumber

sealed interface PhoneDetailsEvent : UiAction{
    /**
     * Callers that omit the counts get twelve months and one number.
     */
    data class OnArgsReceived(
        val phoneNumber: PhoneNumber,
        val monthCount: Int = 12,
        val numbersCount: Int = 1
    ): PhoneDetailsEvent
    data class OnShowErrorPopup(val message: String): PhoneDetailsEvent
    data object OnSubscriptionLaunchFailed: PhoneDetailsEvent
    data object OnUseCoinsSwitcherClicked: PhoneDetailsEvent
    data class OnProductSelected(val index: Int): PhoneDetailsEvent

    data object OnPlusNumbersBtnClicked: PhoneDetailsEvent
    data object OnMinusNumbersBtnClicked: PhoneDetailsEvent


    data class OnMultiplePurchaseModeChanged(val isMultiple: Boolean): PhoneDetailsEvent


    data object OnResetBtnClicked: PhoneDetailsEvent
    // Events for coupon functionality
    data object OnCouponToggle: PhoneDetailsEvent
    data class OnCouponChanged(val code: String): PhoneDetailsEvent
    data object OnApplyCoupon: PhoneDetailsEvent
    data object OnRemoveCoupon: PhoneDetailsEvent

    data object OnCouponRowClick : PhoneDetailsEvent
    data class OnCouponFieldFocusChanged(val focused: Boolean): PhoneDetailsEvent
}
