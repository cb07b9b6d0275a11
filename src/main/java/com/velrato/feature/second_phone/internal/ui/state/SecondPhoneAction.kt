/*
 * Defines the user intents the second-phone state picker screen can send, covering navigation,
 * retrying a load, search input and choosing one or all states.
 */
package com.velrato.feature.second_phone.internal.ui.state

import mvi.UiAction

internal sealed interface SecondPhoneAction : UiAction {
    data object OnBackClick : SecondPhoneAction
    data object OnRetryClick : SecondPhoneAction
    data object OnSearchToggle : SecondPhoneAction
    data class OnSearchQueryChange(val query: String) : SecondPhoneAction
    data object OnClearSearch : SecondPhoneAction
    data class OnStateClick(val id: String) : SecondPhoneAction
    data object OnAllStatesClick : SecondPhoneAction
}
