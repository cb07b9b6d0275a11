/*
 * Keeps each conversation's messages in memory, keyed by participant pair, and tells observers
 * when one changes. saveMessages loads a full list without notifying anyone. addMessage,
 * updateStatus and markDeleted edit the stored list and then emit that pair on a shared flow
 * from the app scope, so collectors know to re-read it through getMessages.
 */
package com.velrato.feature_second_phone_chats.details.data

import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesRepository.ParticipantsPair
import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ChatMessagesRepositoryImpl(private val appCoroutineScope: CoroutineScope) : ChatMessagesRepository {
    /**
     * Entries are created only by saveMessages or addMessage; the other methods do nothing for a
     * pair that has no entry.
     */
    private val messagesByPair = mutableMapOf<ParticipantsPair, MutableList<ChatMsg>>()
    /**
     * Default MutableSharedFlow has no replay, so a pair emitted while nobody collects is lost.
     */
    private val _restartLoading = MutableSharedFlow<ParticipantsPair>()
    override val observeMessages: SharedFlow<ParticipantsPair>
        get() = _restartLoading

    override fun updateStatus(messageId: Int?, participantsPair: ParticipantsPair, chatMsg: ChatMsg, status: ChatMsg.MsgStatus) {
        // Messages not yet confirmed by the server have id -1 and are matched by their local id
        val msg = messagesByPair[participantsPair]?.find {
            if (it.id == -1) it.localId == chatMsg.localId
            else it.id == chatMsg.id
        } ?: return
        // The stored message object is changed in place, so any list already returned by
        // getMessages shows the new status.
        msg.status = status
        // Once the server id is set, later lookups take the id branch instead of matching by
        // localId.
        if (messageId != null) msg.id = messageId
        appCoroutineScope.launch {
            _restartLoading.emit(participantsPair)
        }
    }

    override fun saveMessages(participantsPair: ParticipantsPair, messages: List<ChatMsg>) {
        messagesByPair[participantsPair] = messages.toMutableList()
    }

    /**
     * Both ids may be given, and each one removes its own matches; the flow is notified even when
     * nothing was removed.
     */
    override fun markDeleted(participantsPair: ParticipantsPair, messageId: Int?, localId: Long?) {
        if (messageId != null) {
            messagesByPair[participantsPair]?.removeAll { it.id == messageId }
        }
        if (localId != null) {
            messagesByPair[participantsPair]?.removeAll { it.localId == localId }
        }
        appCoroutineScope.launch {
            _restartLoading.emit(participantsPair)
        }
    }

    override fun addMessage(participantsPair: ParticipantsPair, chatMsg: ChatMsg) {
        // Inserting at index 0 keeps the newest-first order of lists loaded from the network.
        messagesByPair.getOrPut(participantsPair) { mutableListOf() }.add(0, chatMsg)
        appCoroutineScope.launch {
            _restartLoading.emit(participantsPair)
        }
    }

    override fun getMessages(participantsPair: ParticipantsPair): List<ChatMsg> {
        // Returns the stored mutable list itself, not a copy, so later edits to it show through.
        return messagesByPair[participantsPair] ?: mutableListOf()
    }
}
