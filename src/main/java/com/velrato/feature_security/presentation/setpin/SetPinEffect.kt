/*
 * Defines the one-off events the view model sends to the screen.
 */
package com.velrato.feature_security.presentation.setpin

import mvi.UiEffect

sealed interface SetPinEffect : UiEffect {
    data class ShowToast(val message: String) : SetPinEffect
}
