/*
 * Lists the actions of the second-phone history screen: receiving the phone argument, the contacts
 * permission request and its result, tab switching, retry, and info or call taps on one call
 * entry.
 */
package com.velrato.feature_second_phone_history.presentation

import app.callhistory.CallUiState
import app.model3.SecondPhone
import mvi.UiAction

sealed interface SpHistoryAction : UiAction {
    data class OnArgsReceived(val phone: SecondPhone) : SpHistoryAction
    data object OnContactsPermissionRequested : SpHistoryAction
    data class OnContactsPermissionResult(val isGranted: Boolean) : SpHistoryAction
    data class OnTabClick(val tab: SpHistoryContract.HistoryTab) : SpHistoryAction
    data class OnInfoClick(val call: CallUiState) : SpHistoryAction
    data object OnRetryClick : SpHistoryAction
    data class OnCallClick(val call: CallUiState) : SpHistoryAction
}
