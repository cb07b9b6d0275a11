/*
 * Narrows a flow of chat lists keyed by id to the list for one id, emitting once per upstream map.
 */
package com.velrato.feature_second_phone_chats.internal.domain.usecase

import app.chat.ChatEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatsMappedFlow(private val upstream: Flow<Map<String, List<ChatEntry>>>, private val chatId: String) : Flow<List<ChatEntry>> {
    override suspend fun collect(collector: FlowCollector<List<ChatEntry>>) {
        // A missing id emits an empty list.
        upstream.collect { chats -> collector.emit(chats[chatId].orEmpty()) }
    }
}
