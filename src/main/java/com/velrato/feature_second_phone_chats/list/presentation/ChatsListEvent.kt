/*
 * Defines the actions the chats list screen sends to its view model through onAction.
 */
package com.velrato.feature_second_phone_chats.list.presentation

import app.chat.list.ChatItemUiState
import app.model3.SecondPhone
import mvi.UiAction

sealed interface ChatsListEvent : UiAction {
    /**
     * The fragment sends this from onCreate, with the phone taken from its arguments.
     */
    data class OnArgsReceived(val phone: SecondPhone) : ChatsListEvent
    data object OnRefresh : ChatsListEvent
    data object OnLoadNextPage : ChatsListEvent
    data class OnChatClick(val chat: ChatItemUiState) : ChatsListEvent
    data class OnDeleteClick(val chat: ChatItemUiState) : ChatsListEvent
    data object OnRetryClick : ChatsListEvent
}
