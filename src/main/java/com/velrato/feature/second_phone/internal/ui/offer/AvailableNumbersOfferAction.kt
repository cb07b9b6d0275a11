/*
 * Defines the user intents that the offer screen's view model handles: tab and search changes,
 * offer clicks, page visibility and visit signals, and closing the sheet.
 */
package com.velrato.feature.second_phone.internal.ui.offer

import mvi.UiAction

sealed interface AvailableNumbersOfferAction : UiAction {
    data class OnTabSelected(val tab: AvailableNumbersOfferTab) : AvailableNumbersOfferAction
    data class OnSearchTextChange(val text: String = "") : AvailableNumbersOfferAction
    data class OnOfferClick(val phoneNumber: String) : AvailableNumbersOfferAction
    data object OnOffersShown: AvailableNumbersOfferAction
    data object OnPageVisited: AvailableNumbersOfferAction
    data object OnCloseClick: AvailableNumbersOfferAction
}
