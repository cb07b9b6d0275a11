/*
 * Effects that open a chat or start a call between the user's own phone and another number.
 */
package com.velrato.feature_notifications.presentation

import mvi.UiEffect

sealed interface ScreenEffect : UiEffect {
    data class StartCall(val myPhone: String, val friendPhone: String) : ScreenEffect
    data class OpenChat(val myPhone: String, val friendPhone: String) : ScreenEffect
}
