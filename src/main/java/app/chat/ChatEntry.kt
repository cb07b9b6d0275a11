/*
 * Holds one chat-list row: both phones, direction, read flag, last-message preview and an optional
 * contact.
 */
package app.chat

import app.model3.Model
import app.model3.SpContact

data class ChatEntry(
    val id: Int,
    val myPhone: String,
    val companionPhone: String,
    val isIncoming: Boolean,
    val isRead: Boolean,
    val lastMessage: String,
    val lastMessageDate: String,
    val contact: SpContact?
) : Model
