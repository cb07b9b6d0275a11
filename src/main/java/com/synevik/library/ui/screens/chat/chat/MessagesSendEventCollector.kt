/*
 * Sends each MessagesSender event to the matching HcChatViewModel handler. Error handling and chat
 * creation run in coroutines started with launch, while message batches go to onNewMessagesArrived
 * directly inside the collector.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.remote.messages.MessagesSender.SendEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MessagesSendEventCollector(
    private val viewModel: HcChatViewModel,
) : FlowCollector<SendEvent> {
    override suspend fun emit(value: SendEvent) {
        with(viewModel) {
            when (value) {
                is SendEvent.ChatCreated -> {
                    // Because this is launched, onNewMessagesArrived below starts without waiting
                    // for onChatCreated to finish, so the two may complete in either order.
                    launch { onChatCreated(value.chatData) }
                    onNewMessagesArrived(value.chatId, value.messages)
                }
                is SendEvent.MessageError -> launch { onMessageError(value.chatId, value.messageCid, value.exception) }
                is SendEvent.MessagesSent -> onNewMessagesArrived(value.chatId, value.messages)
                is SendEvent.TempMessageDataCreated -> onNewMessagesArrived(value.chatId, value.messages)
            }
        }
    }
}
