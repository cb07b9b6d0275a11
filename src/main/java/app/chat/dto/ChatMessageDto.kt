/*
 * Holds one chat message: body, sender phone, media attachments, timestamp.
 */
package app.chat.dto

data class ChatMessageDto(
    val id: Int,
    val body: String,
    val mms: ArrayList<ChatMmsDto>,
    val fromPhone: String,
    val createdAt: String,
)
