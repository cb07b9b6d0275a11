/*
 * Adds already mapped messages to the list only when they belong to the currently open chat;
 * messages for any other chat are ignored.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel

internal suspend fun HcChatViewModel.onNewMessagesArrivedHandler(
    chatId: Int,
    nmessages: List<MessageModel>,
) {
    if (chatId != currentChatId) return
    messagesDelegate.handleMessagesAdded(nmessages)
}
