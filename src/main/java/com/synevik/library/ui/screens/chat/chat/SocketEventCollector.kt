/*
 * Sends socket events to HcChatViewModel handlers. Most handlers run in their own launched
 * coroutines so the collector can take the next event at once.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.socket.SocketRepository.SocketEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SocketEventCollector(
    private val viewModel: HcChatViewModel,
) : FlowCollector<SocketEvent> {
    override suspend fun emit(value: SocketEvent) {
        // The receiver makes launch, logger and the handlers below resolve against the view model.
        with(viewModel) {
            when (value) {
                is SocketEvent.AgentOnline -> launch { onAgentOnline(value.userChanged) }
                is SocketEvent.ChatChanged -> launch { onChatChanged(value.changed) }
                is SocketEvent.ChatDeleted -> launch { onChatDeleted(value.deleted) }
                SocketEvent.Idle -> logger.logDebug("Chat", "Subscribed on socket events")
                is SocketEvent.MessageChanged -> launch { onMessageChanged(value.edit) }
                is SocketEvent.MessageDeleted -> launch { onMessageDeleted(value.deleted) }
                is SocketEvent.MessagesRead -> if (value.chatId == currentChatId) {
                    launch { onMessagesRead(value.messageIds) }
                }
                is SocketEvent.NewMessage -> launch { onNewMessage(value.message) }
                is SocketEvent.TeamOnline -> {
                    logger.logDebug("Chat", "Settings changed: ${value.settings}")
                    // Called inline rather than launched, unlike the other handlers.
                    emitTeamOnlineState()
                }
                is SocketEvent.TypingMessage -> launch { onTypingMessage(value.customer) }

                // Reload the first messages page once the socket is (re)connecting
                SocketEvent.Connected, SocketEvent.Connecting -> {
                    // Both Connected and Connecting mark the view model online before the first
                    // page is reloaded from startDate 0.
                    isOnlineFlow.value = true
                    loadMessagesPage(startDate = 0, isRefreshEventAfterGetMessages = false)
                    logger.logDebug("Chat", "Socket disconnected")
                }
                SocketEvent.Disconnected -> {
                    // Only Disconnected sets the flag back to false.
                    isOnlineFlow.value = false
                    logger.logDebug("Chat", "Socket disconnected")
                }
                else -> {}
            }
        }
    }
}
