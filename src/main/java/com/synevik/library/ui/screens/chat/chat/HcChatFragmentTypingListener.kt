/*
 * Handles callbacks from the typing watcher on the chat input. When typing starts and the chat
 * permits it, two socket messages go out. The first is a typingInsight event with the customer's
 * id, name and current text, and the second is a changed event naming the chat. Send-button
 * changes go to the input, but the button stays off while the chat state is locked.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.utils.text.ThrottleTypingWatcher
import org.json.JSONObject

class HcChatFragmentTypingListener(
    private val fragment: HcChatFragment,
) : ThrottleTypingWatcher.Listener {

    override fun onTypingChanged(isTyping: Boolean) {
        // The text is read on every callback, including when typing stops, and binding must be
        // non-null at that point.
        val messageText = fragment.binding!!.messageInput.getMessageText()
        if (isTyping) {
            val viewModel = fragment.viewModel
            // All four must hold: the chat is open, typing is not disabled in the config, the chat
            // is not read-only, and the user is not blocked.
            if (!viewModel.isChatClosed() &&
                !viewModel.configRepository.getConfig().isTypingDisabled &&
                !viewModel.chatParams.isReadOnly &&
                !viewModel.isUserBlocked()
            ) {
                // Without a current user, nothing is sent.
                val user = viewModel.getCurrentUser() ?: return
                val useCase = viewModel.emitTypingEventsUseCase
                val chatId = viewModel.getCurrentChatId()
                val socketRepository = useCase.socketRepository
                // Tells the agents what the customer is typing right now
                val typingEvent = mapOf(
                    "event_id" to "typingInsight[${socketRepository.organizationId}][$chatId]",
                    "event_data" to mapOf(
                        "user" to mapOf(
                            "type" to "customer",
                            "id" to user.id,
                            "name" to user.name,
                            "avatar" to null,
                        ),
                        "messageText" to messageText,
                    ),
                )
                // If the socket is null, the emit is skipped, but the log line below still runs.
                socketRepository.socket?.emit("message", JSONObject(typingEvent))
                socketRepository.logger.log("HCSocketRepository", "you are typing: $typingEvent")
                // This event is sent after the insight event and carries only the chat id.
                val changedEvent = mapOf(
                    "event_id" to "typingInsight[${socketRepository.organizationId}].changed",
                    "event_data" to mapOf("chat" to chatId),
                )
                socketRepository.socket?.emit("message", JSONObject(changedEvent))
            }
        }
    }

    override fun onSendEnabledChanged(isEnabled: Boolean) {
        // The button is enabled only when the watcher allows it and the chat is not locked; either
        // condition alone disables it.
        fragment.binding!!.messageInput
            .setSendEnabled(isEnabled && !fragment.viewModel.chatState.value.isLocked)
    }
}
