/*
 * Groups six Compose TextStyles for one screen in a data class, which provides value equality and
 * copy.
 */
package app.ui.screens

import androidx.compose.ui.text.TextStyle

data class UnlockTextStyles(
    val title: TextStyle,
    val description: TextStyle,
    val loginTitle: TextStyle,
    val change: TextStyle,
    val item: TextStyle,
    val key: TextStyle
)
