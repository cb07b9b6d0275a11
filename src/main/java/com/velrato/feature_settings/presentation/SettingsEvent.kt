/*
 * Defines the closed set of user and lifecycle actions the settings screen can send as a sealed
 * UiAction hierarchy, so a `when` over it can be exhaustive. Actions without input are data
 * objects; actions needing a value are data classes.
 */
package com.velrato.feature_settings.presentation

import mvi.UiAction

sealed interface SettingsEvent : UiAction {
    /**
     * Carries the embeddedInTabs flag taken from the screen's arguments.
     */
    data class OnArgsReceived(val embeddedInTabs: Boolean) : SettingsEvent
    data object OnVisited : SettingsEvent
    data object OnScreenShown : SettingsEvent

    data object OnPinLockClick : SettingsEvent
    data object OnBlockedNumbersClick : SettingsEvent
    data class OnGlobalMuteToggle(val isEnabled: Boolean) : SettingsEvent

    data object OnTermsOfUseClick : SettingsEvent
    data object OnPrivacyPolicyClick : SettingsEvent

    data object OnRateUsClick : SettingsEvent
    data object OnRestorePurchasesClick : SettingsEvent
    data class OnSocialClick(val social: SettingsContract.Social) : SettingsEvent

    data object OnCopyUserIdClick : SettingsEvent
    data object OnSignInClick : SettingsEvent
    data object OnSignOutClick : SettingsEvent

    data object OnConnectBinanceClick : SettingsEvent
    /**
     * Reports that starting Binance authorization failed, kept separate from the click that
     * requested it.
     */
    data object OnBinanceAuthLaunchFailed : SettingsEvent

    data object OnFaqClick : SettingsEvent
    data object OnManageSubscriptionClick : SettingsEvent
    data object OnBackClick : SettingsEvent
    /**
     * Carries the text of the error to show.
     */
    data class OnShowErrorPopup(val message: String) : SettingsEvent
}
