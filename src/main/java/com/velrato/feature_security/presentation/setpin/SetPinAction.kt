/*
 * Lists the user actions the PIN setup screen sends to its view model.
 */
package com.velrato.feature_security.presentation.setpin

import mvi.UiAction

sealed interface SetPinAction : UiAction {
    data object OnViewCreated : SetPinAction
    data class OnCodeChange(val code: String) : SetPinAction
    data object OnBackClick : SetPinAction
}
