/*
 * Models a single chat message with its attachments and a delivery status that moves between
 * sending, sent and failure states.
 */
package com.velrato.feature_second_phone_chats.common.domain

data class ChatMsg(
    var id: Int,
    val localId: Long,
    val text: String,
    val mms: List<Mms>,
    var status: MsgStatus,
    val fromPhone: String,
    val isIncoming: Boolean,
    val date: String,
    val formattedDate: String
) {

    class Mms(val url: String, val isVideo: Boolean)

    sealed class MsgStatus {
        object Sending : MsgStatus()
        object Sent : MsgStatus()
        object ErrorBalance : MsgStatus()
        /**
         * Carries optional error text, so each failure is its own instance.
         */
        class Error(val message: String?) : MsgStatus()
    }

    companion object
}
