/*
 * Loads one chat's details and spreads them across the view model's shared flows. The closed flag
 * goes into the chat state, the chat object into chatDataFlow, its selected cids into
 * selectedCidsFlow and its online status into userStateFlow. The typing-event subscription comes
 * last, so it starts only after every flow has been filled. Access and deletion failures map to
 * their own view states. Any other error becomes an Error state and cancels the caller's scope.
 */
package com.synevik.library.ui.screens.chat.chat

import android.util.Log
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData
import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.utils.extensions.ChatAccessException
import com.synevik.library.utils.extensions.ChatDeletedException
import com.synevik.library.utils.logger.HcLogMessageType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update

internal suspend fun HcChatViewModel.loadChatInfo(
    scope: CoroutineScope,
    chatId: Int
) {
    try {
        val chat = loadChatUseCase.invoke(chatId, false)

        messagesDelegate.isBotChat = chat.isBotChat

        chatStateFlow.update {
            it.copy(
                isChatClosed = chat.isChatClosed
            )
        }
        chatDataFlow.value = chat
        // A null selectedCids leaves the current selection untouched.
        chat.selectedCids?.let {
            selectedCidsFlow.value = it
        }

        userStateFlow.value = if (chat.isOnline) {
            UserStateData(UserState.ONLINE)
        } else {
            UserStateData(UserState.OFFLINE)
        }

        subscribeOnTypingEventsUseCase(chatId)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        when (e) {
            is ChatAccessException -> chatViewStateFlow.value = ChatViewState.ChatUnavailable
            is ChatDeletedException -> chatViewStateFlow.value = ChatViewState.ChatDeleted
            else -> {
                chatViewStateFlow.value = ChatViewState.Error(e)
                // Cancelling the passed scope stops other work running in it after an
                // unrecoverable load error.
                scope.coroutineContext.cancel()
            }
        }

        if (logger.isLoggable(Log.ERROR)) {
            Log.e("HcChatViewModel", "", e)
            logger.log(HcLogMessageType.Error, "HcChatViewModel", "", e)
        }
    }
}
