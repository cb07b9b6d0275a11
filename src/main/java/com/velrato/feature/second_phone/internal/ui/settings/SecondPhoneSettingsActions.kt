/*
 * Closed set of UI actions for the second-phone settings screen. Clicks are plain objects, toggles
 * carry the new Boolean switch value, and OnArgsReceived delivers the SecondPhone given to the
 * screen.
 */
package com.velrato.feature.second_phone.internal.ui.settings

import app.model3.SecondPhone
import mvi.UiAction

internal sealed interface SecondPhoneSettingsActions: UiAction {
    data object OnBackClick: SecondPhoneSettingsActions
    data object OnTopUpClick: SecondPhoneSettingsActions
    data object OnRenewNowClick: SecondPhoneSettingsActions
    data object OnInternationalPricesClick: SecondPhoneSettingsActions
    data object OnEditNameClick: SecondPhoneSettingsActions
    data class OnNotificationsToggle(val checked: Boolean): SecondPhoneSettingsActions
    data class OnAutoRenewToggle(val checked: Boolean): SecondPhoneSettingsActions
    data class OnAutoRenewDisableConfirmed(val phone: String): SecondPhoneSettingsActions
    data class OnArgsReceived(val phone: SecondPhone): SecondPhoneSettingsActions
}
