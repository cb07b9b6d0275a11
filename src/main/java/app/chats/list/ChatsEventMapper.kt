/*
 * Adapts a one-argument callback by wrapping the value it gets in an event object chosen by type.
 */
package app.chats.list

import app.chat.list.ChatItemUiState
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListEvent
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction

internal class ChatsEventMapper(
    private val callback: (Any) -> Unit,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Type 0 casts the value to ChatItemUiState for a delete-click event; any other type casts
        // it to String, so a mismatched value throws ClassCastException.
        when (type) {
            0 -> callback(ChatsListEvent.OnDeleteClick(chat = p1 as ChatItemUiState))
            else -> callback(EditContactAction.OnFirstNameChange(firstName = p1 as String))
        }
    }
}
