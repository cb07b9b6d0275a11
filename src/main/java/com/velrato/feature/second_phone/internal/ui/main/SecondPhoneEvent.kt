/*
 * A closed set of UiAction values covering lifecycle signals, list paging and taps on items. Cases
 * without a payload are data objects. Cases that target one item carry its tab, phone number,
 * country code or uuid.
 */
package com.velrato.feature.second_phone.internal.ui.main

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import mvi.UiAction

sealed interface SecondPhoneEvent : UiAction {
    /**
     * Shown and Resumed are distinct cases, so a handler can tell first display apart from a later
     * return.
     */
    data object OnScreenShown : SecondPhoneEvent
    data object OnScreenResumed : SecondPhoneEvent
    data class OnTabSelected(val tab: ActiveExpiredTabUiState) : SecondPhoneEvent
    data object OnSwipeToRefresh : SecondPhoneEvent
    /**
     * Next-page loading carries the tab, so each tab's list can be paged on its own.
     */
    data class OnLoadNextPage(val tab: ActiveExpiredTabUiState) : SecondPhoneEvent
    data object OnStartWithCountriesRequested : SecondPhoneEvent
    data class OnAvailableNumberClick(val countryCode: String) : SecondPhoneEvent
    data object OnAvailableNumbersShown : SecondPhoneEvent
    data object OnAvailableBannerClick : SecondPhoneEvent
    data object OnShowMoreNumbersClick : SecondPhoneEvent
    data object OnTopUpClick : SecondPhoneEvent
    data object OnPageVisited : SecondPhoneEvent
    data object OnAddNewNumberClick : SecondPhoneEvent
    data object OnBonusArrivalDismissed : SecondPhoneEvent
    /**
     * Each phone action below carries only the number as a String, not a richer item object.
     */
    data class OnPhoneClick(val phone: String) : SecondPhoneEvent
    data class OnPhoneMoreClick(val phone: String) : SecondPhoneEvent
    data class OnPhoneChangeTitleClick(val phone: String) : SecondPhoneEvent
    data class OnPhoneDeleteTitleClick(val phone: String) : SecondPhoneEvent
    data class OnPhoneCopyClick(val phone: String) : SecondPhoneEvent
    data class OnPhoneDeleteClick(val phone: String) : SecondPhoneEvent
    data class OnPhoneRenewClick(val phone: String) : SecondPhoneEvent
    data class OnPhoneSettingsClick(val phone: String) : SecondPhoneEvent
    /**
     * The two verification actions are keyed by uuid rather than by phone number.
     */
    data class OnRequiredVerificationClick(val uuid: String) : SecondPhoneEvent
    data class OnFailedVerificationClick(val uuid: String) : SecondPhoneEvent
}
