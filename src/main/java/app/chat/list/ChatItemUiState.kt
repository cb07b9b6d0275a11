/*
 * Immutable display data for one chat row: phones, optional contact, title, preview, date and
 * unread flag.
 */
package app.chat.list

data class ChatItemUiState(

    val key: String,
    val myPhone: String,
    val companionPhone: String,
    val contactId: String?,
    val title: String,
    val isTitlePhone: Boolean,
    val initials: String?,
    val lastMessage: String,
    val date: String,
    val isUnread: Boolean
)
