/*
 * Turns an incoming remote message into a UI item and routes it: it is added to the open chat,
 * buffered per chat id while no chat exists yet, or otherwise dropped.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.utils.constants.isWelcomeFormType
import kotlinx.coroutines.launch

internal suspend fun HcChatViewModel.onNewMessageHandler(nmessage: NMessage) {
    val nmodel = messageMappers.messageItemMapper.map(nmessage)
    if (nmessage.chatId == currentChatId) {
        messagesDelegate.isBotChat = chatDataFlow.value.isBot
        messagesDelegate.handleMessagesAdded(listOf(nmodel))
        if (nmessage.formType.isWelcomeFormType()) {
            launch { hideWelcomeForm() }
        }
        // Only bot answers update the read state here; other messages in the open chat leave it
        // unchanged.
        if (nmessage.isBotAnswer) setChatReadState()
    } else {
        // Messages of another chat are kept aside while the chat is not created yet
        if (isChatNotCreated()) {
            messagesDelegate.tempMessages.getOrPut(nmessage.chatId) { mutableListOf() }.add(nmodel)
        }
    }
}
