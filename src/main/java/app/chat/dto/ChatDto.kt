/*
 * Holds one chat: both phones, body, direction, read flag, timestamp string.
 */
package app.chat.dto

data class ChatDto(
    val id: Int,
    val fromPhone: String,
    val recipientPhone: String,
    val body: String,
    val isIncoming: Boolean,
    val isRead: Boolean,
    val createdAt: String,
)
