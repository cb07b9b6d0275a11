/*
 * Loads one page of 20 messages for the current chat at the given page offset and appends it
 * through messagesDelegate. When scrolledOnce is set, loading and loaded events are sent to
 * messageRefreshFlow: the Initial variants for an initial load, the Continuous ones otherwise.
 * Errors map to view states the same way as when loading chat info. The finally block clears
 * isMessagesPageLoading whether the request succeeds or fails.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.ui.screens.chat.states.MessageViewState
import com.synevik.library.utils.extensions.ChatAccessException
import com.synevik.library.utils.extensions.ChatDeletedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun HcChatViewModel.loadMessagesPage(
    scope: CoroutineScope,
    isInitialLoad: Boolean,
    scrolledOnce: Boolean,
    offset: Int
) {
    // A fresh initial load after scrolling clears the list, so the new first page is not appended
    // to stale messages.
    if (isInitialLoad && scrolledOnce) {
        messagesDelegate.messagesFlow.value = emptyList()
    }
    if (scrolledOnce) {
        messageRefreshFlow.emit(if (isInitialLoad) MessageViewState.InitialLoading else MessageViewState.ContinuousLoading)
    }

    try {
        val messagesResponse =
            messagesPageUseCase(
                chatId = getCurrentChatId(),
                pageSize = 20,
                page = offset,
                isChatClosed = isChatClosed()
            )

        val messages = messagesResponse.messages

        // Only the first page, offset 0, sends broadcast metrics for a closed chat (taken from its
        // first message) and marks the chat read.
        if (offset == 0) {
            if (isChatClosed()) {
                messages.firstOrNull()?.broadcast?.let { broadcast ->
                    metricsDelegate.broadcastData = broadcast
                    metricsDelegate.sendMetrics()
                }
            }

            setChatReadState()
        }

        messagesDelegate.addMessagesPage(messages)

        if (scrolledOnce) {
            messageRefreshFlow.emit(if (isInitialLoad) MessageViewState.InitialLoaded else MessageViewState.ContinuousLoaded)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        logger.logDebug("makeMessagesRequest", "error loading: chat ${getCurrentChatId()}, error: ${e.localizedMessage}")

        when (e) {
            is ChatAccessException -> chatViewStateFlow.value = ChatViewState.ChatUnavailable

            is ChatDeletedException -> chatViewStateFlow.value = ChatViewState.ChatDeleted

            else -> {
                chatViewStateFlow.value = ChatViewState.Error(e)
                // Only generic errors also notify the message list; access and deletion errors
                // change just the view state.
                messageRefreshFlow.emit(
                    MessageViewState.Error().apply { throwable = e }
                )
                scope.coroutineContext.cancel()
            }
        }
    } finally {
        isMessagesPageLoading = false
    }
}
