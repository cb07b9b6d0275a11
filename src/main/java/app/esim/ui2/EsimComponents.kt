package app.esim.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.ui.compose5.drawAnnotatedText
import app.ui.compose5.SpannedTextConverter

/**
 * Reusable UI components for eSIM screens.
 */

/**
 * Renders a clickable icon button styled with the app's primary icon color and container background.
 *
 * @param iconPadding Padding between the button bounds and the icon.
 * @param contentDescription Optional description for accessibility.
 * @param onClick Callback invoked when the icon is clicked.
 */
@Composable
fun IconActionButton(
    iconPadding: Dp = 14.dp,
    contentDescription: String? = null,
    onClick: () -> Unit
) {
    // The icon is a fixed resource that callers cannot change.
    val painter = painterResource(2131231615)
    // With the default 14dp padding, the 44dp box leaves a 16dp icon area (44 - 2 * 14).
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.size(44.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(EsimColorDefaults.localColors.current.bgPrimary, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(iconPadding),
        tint = EsimColorDefaults.localColors.current.iconPrimary
    )
}

/**
 * Renders any CharSequence title as annotated text in the primary text color.
 */
@Composable
fun TitleText(
    title: CharSequence,
    modifier: Modifier = Modifier,
    style: TextStyle = Typography.localTextStyles.current.sheetTitle
) {
    // Titles longer than two lines are cut with an ellipsis.
    drawAnnotatedText(
        text = SpannedTextConverter.toAnnotatedText(title, false),
        style = style,
        modifier = modifier,
        color = EsimColorDefaults.localColors.current.textPrimary,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Rounds the top corners, fills with the primary background and paints the section shadow image.
 */
@Composable
fun Modifier.withDefaultPadding(): Modifier {
    // The clip comes first, so the background and the painted shadow both stay inside the rounded
    // top corners. The background can therefore use RectangleShape.
    return this.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        .background(EsimColorDefaults.localColors.current.bgPrimary, RectangleShape)
        .paint(
            painter = painterResource(R.drawable.img_shadow_section),
            contentScale = ContentScale.FillBounds,
        )
}
