/*
 * Holds one message with its attachments and send status; id is nullable while localId is a
 * non-null Long.
 */
package app.chat

import app.model3.Model

data class ChatMessageEntry(
    val id: Int?,
    val localId: Long,
    val text: String,
    val mms: List<ChatMmsEntry>,
    val status: SendStatus,
    val fromPhone: String,
    val isIncoming: Boolean,
    val createdAt: String
) : Model
