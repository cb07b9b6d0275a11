/*
 * Holds the base text, its bold-outline overlay, and whether the overlay is needed.
 */
package app.faq.ui

import androidx.compose.ui.text.AnnotatedString

internal class HtmlTextResult(
    val text: AnnotatedString,
    val boldOutline: AnnotatedString,
    val hasBoldOutline: Boolean
)
