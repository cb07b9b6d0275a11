/*
 * Runs transform on each entry whose localId matches and keeps the rest, so the list's size and
 * order stay the same.
 */
package app.messages

import app.chat.ChatMessageEntry

class ReplaceMessageById(
    private val localId: Long,
    private val transform: (ChatMessageEntry) -> ChatMessageEntry
) : (List<ChatMessageEntry>) -> List<ChatMessageEntry> {

    override fun invoke(messages: List<ChatMessageEntry>): List<ChatMessageEntry> {
        return messages.map { message ->
            if (message.localId == localId) transform(message) else message
        }
    }
}
