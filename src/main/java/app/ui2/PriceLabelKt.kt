/*
 * Draws a short text as a pill-shaped label: success-colored text on a subdued success background
 * with 8dp rounded corners. Colors and the badge text style come from the theme's composition
 * locals, and the header in the price list uses it for the badge.
 */
@file:JvmName("PriceLabelKt")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.esim.theme.LocalColors
import app.esim.theme.LocalTextStyles

@Composable
fun PriceLabel(label: String) {
    val colors = LocalColors.current
    val shape = RoundedCornerShape(8.dp)

    // The background is applied before the padding, so the tinted shape extends 8dp past the text
    // on each side and 4dp above and below. Swapping the two would tint only the text bounds.
    Text(
        text = label,
        modifier = Modifier
            .background(
                color = colors.bgSuccessSubdued,
                shape = shape
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = colors.textSuccess,
        style = LocalTextStyles.current.badge12
    )
}
