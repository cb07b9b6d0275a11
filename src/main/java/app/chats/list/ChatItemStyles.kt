/*
 * Bundles six TextStyle values, one for each kind of text a chat row draws.
 */
package app.chats.list

import androidx.compose.ui.text.TextStyle

internal data class ChatItemStyles(
    val avatar: TextStyle,
    val name: TextStyle,
    val message: TextStyle,
    val date: TextStyle,
    val delete: TextStyle,
    val smsOnly: TextStyle
)
