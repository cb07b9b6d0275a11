/*
 * Holds fifteen text styles passed around as one value; as a data class it gets field-wise
 * equality and copy, and StatusLabelContent reads msgStatus.
 */
package app.ui.compose8

import androidx.compose.ui.text.TextStyle

internal data class Styles(
    val toLabel: TextStyle,
    val recipient : TextStyle,
    val selectedRecipient : TextStyle,
    val input: TextStyle,
    val incomingMsg: TextStyle,
    val outgoingMsg: TextStyle,
    val msgDate: TextStyle,
    val msgStatus: TextStyle,
    val dateSeparator: TextStyle,
    val loadingError: TextStyle,
    val retry: TextStyle,
    val contactAvatar: TextStyle,
    val contactName: TextStyle,
    val contactNumber: TextStyle,
    val contactPhone: TextStyle
)
