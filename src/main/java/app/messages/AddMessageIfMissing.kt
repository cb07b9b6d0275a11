/*
 * Prepends a message unless an entry with the same requestId already exists, in which case the
 * given list is returned unchanged.
 */
package app.messages

import app.chat.ChatMessageEntry

internal class AddMessageIfMissing(
    private val newMessage: ChatMessageEntry,
    private val requestId: Int
) : (List<ChatMessageEntry>) -> List<ChatMessageEntry> {

    override fun invoke(messages: List<ChatMessageEntry>): List<ChatMessageEntry> {
        if (messages.any { it.requestId == requestId }) {
            return messages
        }
        return listOf(newMessage) + messages
    }
}
