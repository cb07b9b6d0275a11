/*
 * Resends a failed message's text to the current chat with the current state id and config flag;
 * any exception is printed and swallowed.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel

internal suspend fun HcChatViewModel.retryMessageSendingHandler(message: MessageModel) {
    try {
        messagesSender.send(
            chatId = currentChatId,
            message = message.text,
            stateId = chatStateFlow.value.id,
            isConnected = sdkConfigUseCase.getConfig().isEnabled,
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
