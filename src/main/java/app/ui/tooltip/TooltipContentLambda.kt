/*
 * Builds a composable lambda that shows one string resource, uppercased for the given locale, as a
 * single centered line in the label style and given color, clipped if too long.
 */
package app.ui.tooltip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import java.util.Locale
import app.esim.theme.Typography.TextStyles

/**
 * The string is read and uppercased each time the returned lambda composes, not when this function
 * is called.
 */
fun tooltipContentLambda(
    locale: Locale,
    data: TextStyles,
    textColor: Color,
): @Composable () -> Unit = {
    val text = stringResource(2131886996)
    val content = text.uppercase(locale)
    Text(
        text = content,
        color = textColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        style = data.label,
    )
}
