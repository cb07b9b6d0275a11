/*
 * Applies a chat-changed socket event to the open chat only. Events for another chat, or events
 * arriving while the current id is not positive, are ignored.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.utils.constants.isValidId
import kotlinx.coroutines.flow.update

internal suspend fun HcChatViewModel.onChatChanged(data: SChatChanged) {
    val updateFlow = chatDataFlow
    val currentChatId = getCurrentChatId()

    if (currentChatId > 0 && data.chatId() == currentChatId) {
        if (data.status() != null) {
            updateFlow.update {
                it.copy(
                    chatStatus = data.status(),
                    isBotChat = data.isBotChat() ?: updateFlow.value.isBotChat,
                    // status 5 marks a closed chat
                    isChatClosed = data.status() == 5
                )
            }
        }

        // The delegate's copy of the bot flag is refreshed from the flow even when no status
        // arrived.
        messagesDelegate.isBotChat = updateFlow.value.isBotChat

        val cid = data.cid()
        if (cid.isValidId()) {
            selectedCidsFlow.value = selectedCidsFlow.value + cid
        }
    }
}
