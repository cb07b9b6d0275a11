/*
 * Turns header events into UiState changes and one-off SecondPhoneHeaderAction effects through a
 * single dispatch method. Branches that both send an effect and change state send the effect
 * first. The search branches share inputText and showSearchBar across opening, typing and closing.
 */
package com.velrato.feature.second_phone.internal.ui.home.header

import app.ui3.MviViewModel
import secondphone.home.TabSelectionReducer
import secondphone.home.UiState

class HeaderViewModel() : MviViewModel<UiState, HeaderAction, SecondPhoneHeaderAction>(
    initialState = UiState()
) {

    fun dispatch(action: HeaderAction) {
        when (action) {
            is HeaderAction.OnTabSelected -> {
                sendEffect(SecondPhoneHeaderAction.HideKeyboard)
                // Tab changes go to TabSelectionReducer, which gets this view model as its target;
                // the keyboard hide effect goes out first.
                updateState(TabSelectionReducer(target = this, tab = action.tab))
            }

            is HeaderAction.OnPhoneSelected -> {
                updateState { it.copy(selectedPhone = action.phone) }
            }

            is HeaderAction.OnArrowRotated -> {
                updateState { it.copy(zoneArrowRotated = action.isRotated) }
            }

            HeaderAction.OnSearchBtnClick -> {
                updateState { it.copy(showSearchBar = true) }
            }

            is HeaderAction.OnSearchTextChange -> {
                updateState { it.copy(inputText = action.text) }
            }

            HeaderAction.OnCloseSearchBtnClick -> {
                sendEffect(SecondPhoneHeaderAction.HideKeyboard)
                updateState {
                    // Closing search clears the query and hides the bar together, so reopening
                    // starts from empty text.
                    it.copy(inputText = "", showSearchBar = false)
                }
            }

            // Done only dismisses the keyboard; the search text and bar visibility stay as they
            // are.
            HeaderAction.OnDoneClick -> {
                sendEffect(SecondPhoneHeaderAction.HideKeyboard)
            }

            HeaderAction.OnPhoneZoneClick -> {
                sendEffect(SecondPhoneHeaderAction.TogglePhoneSelector)
            }

            HeaderAction.OnNewMsgClick -> {
                sendEffect(SecondPhoneHeaderAction.OpenNewMessage)
            }
        }
    }
}
