/*
 * Narrows a flow of message maps keyed by participants to one chat's messages, emitting once for
 * each upstream map.
 */
package com.velrato.feature_second_phone_chats.internal.domain.usecase

import app.chat.ChatMessageEntry
import app.chat.ChatParticipantsEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatMessagesMappedFlow(private val upstream: Flow<Map<ChatParticipantsEntry, List<ChatMessageEntry>>>, private val chatKey: ChatParticipantsEntry) : Flow<List<ChatMessageEntry>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessageEntry>>) {
        // A map without the key still emits, as an empty list.
        upstream.collect { messages -> collector.emit(messages[chatKey].orEmpty()) }
    }
}
