/*
 * Pairs a styled title with a subtitle that may be null.
 */
package app.subscriptions.ui2

import androidx.compose.ui.text.AnnotatedString

data class StyledTitle(val title: AnnotatedString, val subtitle: AnnotatedString?)
