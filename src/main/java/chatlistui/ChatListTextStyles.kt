package chatlistui

import androidx.compose.ui.text.TextStyle

/**
 * The chat list's text styles, built once per density and typography by ChatsListContent: the
 * avatar initials, a read and an unread chat title, the last message, its time, and the banner
 * style that the swipe action and the no-SMS banner share.
 */
data class ChatListTextStyles(
    val avatar: TextStyle,
    val title: TextStyle,
    val unreadTitle: TextStyle,
    val message: TextStyle,
    val time: TextStyle,
    val banner: TextStyle,
)
