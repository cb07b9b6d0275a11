package com.velrato.feature_support.presentation

import mvi.UiAction

/**
 * User and lifecycle actions of the support screen, passed to its view model.
 */
sealed interface SupportEvent : UiAction {
    /**
     * Sent from onCreate, so it arrives again whenever the fragment is recreated.
     */
    data class OnArgsReceived(val embeddedInTabs: Boolean) : SupportEvent
    data object OnScreenShown: SupportEvent
    data object OnBackClick: SupportEvent
    data object OnContactSupportClick: SupportEvent
    data class OnLinkClick(val url:String): SupportEvent
    data class OnItemClick(val id: Int): SupportEvent
}
