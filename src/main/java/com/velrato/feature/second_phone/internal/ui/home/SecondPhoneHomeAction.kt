/*
 * Inputs the second phone home screen sends to its ViewModel: received arguments, screen start and
 * stop, tab and row choices, and the buy and new message buttons.
 */
package com.velrato.feature.second_phone.internal.ui.home

import mvi.UiAction
import app.model3.SecondPhone

internal sealed interface SecondPhoneHomeAction: UiAction {

    /**
     * When openSettings is true, the Settings tab is also shown.
     */
    data class OnArgsReceived(val phone: SecondPhone, val openSettings: Boolean): SecondPhoneHomeAction

    data object OnStart: SecondPhoneHomeAction
    data object OnStop: SecondPhoneHomeAction

    data class OnTabSelected(val tab: SecondPhoneHomeScreenContract.SpHomeTab): SecondPhoneHomeAction

    data class OnPhoneRowClick(val phoneNumber: String): SecondPhoneHomeAction

    data object OnBuyNewNumberClick: SecondPhoneHomeAction

    data object OnNewMsgClick: SecondPhoneHomeAction

}
