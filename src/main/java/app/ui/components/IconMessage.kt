/*
 * Shows an icon above a centred message inside a full-size area that scrolls vertically when the
 * content is taller than the viewport. The available height is read before scrolling starts and
 * used as the minimum height of the inner box. That way, shorter content is placed by
 * AppAlignment.BoxAlignment.Content within the whole viewport.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTypography
import theme.TextPrimary
import util.AppAlignment
import util.DrawableImage
import util.drawableResource
import util.normalized
import util.withDensity

val IconMessageTopPadding = 24.dp

@Composable
fun IconMessage(
    @DrawableRes iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
) {
    val density = LocalDensity.current
    val typography = AppTypography.Local.current
    // Cached per density and typography; the title style is switched to medium weight, zero letter
    // spacing and centred text before the util conversions run.
    val textStyle = remember(density, typography) {
        typography.title
            .copy(
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
            )
            .withDensity(density)
            .normalized()
    }
    val icon = drawableResource(iconRes)

    BoxWithConstraints(
        modifier = modifier.fillMaxSize()
    ) {

        // Read outside verticalScroll, where the height constraint is still bounded; inside the
        // scrolling box the maximum height is unbounded, so it could not supply the minimum
        // height.
        val height = maxHeight

        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // At least as tall as the viewport, so short content stays aligned while long content scrolls
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = height),
                contentAlignment = AppAlignment.BoxAlignment.Content,
            ) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = AppAlignment.Horizontal,
                ) {
                    DrawableImage(icon)

                    // The top padding separates the text from the icon, and horizontalPadding, 0dp
                    // by default, insets only the text, never the icon.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(top = IconMessageTopPadding)
                            .padding(horizontal = horizontalPadding),
                        color = TextPrimary,
                        style = textStyle,
                    )
                }
            }
        }
    }
}
