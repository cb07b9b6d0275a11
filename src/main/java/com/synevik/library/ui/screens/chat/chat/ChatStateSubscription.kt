/*
 * Turns each chat state emission into a UI ChatState posted on the main thread. Loading is always
 * cleared, and emptiness is read from messagesDelegate.
 */
package com.synevik.library.ui.screens.chat.chat

internal suspend fun HcChatViewModel.subscribeOnChatState() {
    chatStateFlow.collect { (chat, requestAgent, leaveFeedback) ->
        val messageId = chat?.read?.takeIf { it.isNotEmpty() }?.let { messagesDelegate[0]?.id }
        // With leaveFeedback true and chat.leaveFeedback null, the result is true. With
        // leaveFeedback false, it is false whatever the chat says.
        val leave = if (leaveFeedback) chat?.leaveFeedback ?: leaveFeedback else leaveFeedback
        chatState.setValueOnMainThread(ChatState(
            company = chat?.company?.toUiModel(this),
            isLoading = false,
            isEmpty = messagesDelegate.isEmpty,
            isRequestAgent = requestAgent,
            isLeaveFeedback = leave,
            readMessageId = messageId,
            unreadCount = (chat?.unread?.count ?: 0) + (if (leave) supportStatusChangedMessage.bool else 0),
        ))
    }
}
