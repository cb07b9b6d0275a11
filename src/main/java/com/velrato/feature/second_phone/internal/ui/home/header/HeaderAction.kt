/*
 * Sealed set of home-screen header events, so HeaderViewModel.dispatch must handle each one; each
 * event yields a state change, a one-off effect, or both.
 */
package com.velrato.feature.second_phone.internal.ui.home.header

import app.model3.SecondPhone
import mvi.UiAction
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab

sealed interface HeaderAction : UiAction {
    data class OnTabSelected(val tab: SpHomeTab) : HeaderAction
    data class OnPhoneSelected(val phone: SecondPhone) : HeaderAction

    /**
     * Carries the new rotation flag, which dispatch stores as given rather than toggling.
     */
    data class OnArrowRotated(val isRotated: Boolean) : HeaderAction
    data object OnSearchBtnClick : HeaderAction
    data class OnSearchTextChange(val text: String) : HeaderAction
    data object OnCloseSearchBtnClick : HeaderAction
    data object OnDoneClick : HeaderAction

    data object OnPhoneZoneClick : HeaderAction
    data object OnNewMsgClick : HeaderAction
}
