package app.ui.compose8

import androidx.compose.ui.text.TextStyle

/**
 * Text styles of the chat details screen, built once per density/theme by ChatDetailsContent
 * (positionally, in this order) and read by name by its pieces.
 */
internal data class ChatStyles(
    val input: TextStyle,
    val recipientInput: TextStyle,
    val selectedContact: TextStyle,
    val recipientLabel: TextStyle,
    val messageText: TextStyle,
    val messageTime: TextStyle,
    val emptyAction: TextStyle,
    val dateSeparatorStyle: TextStyle,
    val dateLabel: TextStyle,
    val emptyTitle: TextStyle,
    val avatarText: TextStyle,
    val errorText: TextStyle,
    val contactName: TextStyle,
    val contactPhone: TextStyle,
    val optionText: TextStyle,
)
