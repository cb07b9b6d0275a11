/*
 * Groups the TextStyle values, one for each kind of text, so they can be passed as one object.
 */
package app.subscription.ui

import androidx.compose.ui.text.TextStyle

internal class TextRow(
    val title: TextStyle,
    val status: TextStyle,
    val amount: TextStyle,
    val light: TextStyle,
    val price: TextStyle,
    val caption: TextStyle,
    val captionBold: TextStyle,
    val label: TextStyle,
    val value: TextStyle,
)
