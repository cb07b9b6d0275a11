/*
 * Defines the screen's effects; ShowError carries a message to display.
 */
package com.velrato.feature_second_phone_chats.list.presentation

import mvi.UiEffect

sealed interface ChatsListEffect : UiEffect {
    data class ShowError(val message: String) : ChatsListEffect
}
