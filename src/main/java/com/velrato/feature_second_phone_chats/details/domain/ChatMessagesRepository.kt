/*
 * Local message store where every read and write is keyed by a ParticipantsPair of own and friend
 * numbers. observeMessages emits ParticipantsPair values rather than message lists, and
 * getMessages returns the stored list for one pair.
 */
package com.velrato.feature_second_phone_chats.details.domain

import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import kotlinx.coroutines.flow.SharedFlow

interface ChatMessagesRepository {
    data class ParticipantsPair(val myNumber: String, val friendNumber: String)

    val observeMessages: SharedFlow<ParticipantsPair>
    fun updateStatus(messageId: Int?, participantsPair: ParticipantsPair, chatMsg: ChatMsg, status: ChatMsg.MsgStatus)
    fun saveMessages(pair: ParticipantsPair, messages: List<ChatMsg>)
    /**
     * DeleteMessageUseCase always passes exactly one of these ids and leaves the other null.
     */
    fun markDeleted(participantsPair: ParticipantsPair, messageId: Int?, localId: Long?)
    fun addMessage(pair: ParticipantsPair, msg: ChatMsg)
    fun getMessages(pair: ParticipantsPair): List<ChatMsg>
}
