/*
 * Turns a plain string into an annotated one, dropping the "**" markers and making the marked text
 * semi-bold.
 */
package app.subscriptions.ui2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

// Parts wrapped in "**" are emphasized with a heavier font weight.
fun String.toStyledTitle(): AnnotatedString = buildAnnotatedString {
    // For "Save **10 GB** now" the split gives "Save ", "10 GB" and " now", so only index 1
    // becomes bold; an unmatched "**" makes all text after it bold.
    split("**").forEachIndexed { index, s ->
        if (index % 2 == 1)
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(s) }
        else
            append(s)
    }
}
