/*
 * Passes each emitted message list, unchanged, to applyDiff on the chat fragment's adapter.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.flow.FlowCollector

class HcChatFragmentMessagesCollector(
    private val fragment: HcChatFragment
) : FlowCollector<List<MessageModel>> {

    override suspend fun emit(value: List<MessageModel>) {
        fragment.messagesAdapter.applyDiff(value)
    }
}
