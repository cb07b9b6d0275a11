/*
 * Turns each batch of log entries into agent-side test messages and prepends them to the chat as
 * debug messages.
 */
package com.synevik.library.ui.screens.chat.chat

import android.util.Log
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.logger.HcLogMessage
import kotlinx.coroutines.flow.FlowCollector

internal class LogMessagesCollector(
    private val chatViewModel: HcChatViewModel,
) : FlowCollector<List<HcLogMessage>> {
    override suspend fun emit(value: List<HcLogMessage>) {
        processLogMessages(value)
    }

    private suspend fun processLogMessages(list: List<HcLogMessage>) {
        // Keeps input order, so three entries produce three messages in the same order. An empty
        // batch prepends an empty list.
        val resultList = list.map { message ->
            chatViewModel.sendTestMessage(
                text = message.message,
                from = MessageModel.From.AGENT
            )
        }

        Log.d("Chat", "Log message: $resultList")
        // Runs only after the whole batch has been mapped, so the batch is prepended in a single
        // call.
        chatViewModel.messagesDelegate.prependDebugMessages(resultList)
    }
}
