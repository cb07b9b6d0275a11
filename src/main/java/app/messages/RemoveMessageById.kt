/*
 * Returns a new list without any entry whose localId matches, keeping the order of the rest.
 */
package app.messages

import app.chat.ChatMessageEntry

internal class RemoveMessageById(
    private val localId: Long
) : (List<ChatMessageEntry>) -> List<ChatMessageEntry> {

    override fun invoke(messages: List<ChatMessageEntry>): List<ChatMessageEntry> {
        return messages.filterNot { it.localId == localId }
    }
}
