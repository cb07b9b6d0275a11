/*
 * Shows a full-size error screen with a message and, below it, a rounded retry button made of an
 * offline icon and an uppercase label that calls onRetryClick when tapped. Both text styles are
 * built from the theme typography and cached per density and typography. Shared top-level
 * constants fix the spacing and the button shape.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.R
import java.util.Locale
import theme.AppTypography
import theme.ButtonBackground
import theme.LocalColors
import theme.TextPrimary
import util.AppAlignment
import util.DrawableImage
import util.drawableResource
import util.normalized
import util.withDensity
import util.withLineHeight

val ErrorStateTopPadding = 24.dp
val RetryButtonShape = RoundedCornerShape(8.dp)
val RetryButtonHorizontalPadding = 8.dp
val RetryButtonVerticalPadding = 6.dp
/**
 * The gap between icon and label equals the button's vertical padding, 6dp.
 */
val RetryIconSpacing = RetryButtonVerticalPadding
val RetryRowAlignment = IconTextAlignment()

@Composable
fun ErrorState(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val typography = AppTypography.Local.current
    // Recomputed only when density or typography changes, so the style chain does not rerun on
    // every recomposition; letter spacing is forced to zero whatever the theme sets.
    val messageStyle = remember(density, typography) {
        typography.title
            .copy(fontWeight = FontWeight.Medium, letterSpacing = 0.sp)
            .withDensity(density)
            .normalized()
    }
    // Cached the same way as messageStyle; the label also gets a 0.em line height with centre
    // alignment through withLineHeight.
    val retryStyle = remember(density, typography) {
        typography.label
            .copy(letterSpacing = 0.sp)
            .withDensity(density)
            .withLineHeight(0.em, density, LineHeightStyle.Alignment.Center)
    }
    val interactionSource = remember { MutableInteractionSource() }
    val offlineIcon = drawableResource(R.drawable.ic_offline)

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = AppAlignment.BoxAlignment.Content,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = AppAlignment.Horizontal,
        ) {
            Text(
                text = stringResource(id = 2131886289),
                modifier = Modifier.padding(top = ErrorStateTopPadding),
                color = TextPrimary,
                style = messageStyle,
            )

            // Modifier order matters here. The top padding sits outside the clip as a margin,
            // while background and ripple are clipped to the 8dp rounded shape. The inner padding
            // lies inside the clickable area, adding 8dp horizontally and 6dp vertically to the
            // touch target. Role.Button reports the row as a button to accessibility services.
            Row(
                modifier = Modifier
                    .padding(top = ErrorStateTopPadding)
                    .clip(RetryButtonShape)
                    .background(ButtonBackground)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = colorResource(id = 2131100684)),
                        role = Role.Button,
                        onClick = onRetryClick,
                    )
                    .padding(
                        horizontal = RetryButtonHorizontalPadding,
                        vertical = RetryButtonVerticalPadding,
                    ),
                verticalAlignment = RetryRowAlignment,
            ) {
                DrawableImage(offlineIcon)

                Spacer(Modifier.width(RetryIconSpacing))

                // maxLines = 1 keeps the label on a single line, and Locale.ROOT makes the
                // uppercase result the same in every device language.
                Text(
                    text = stringResource(id = R.string.button_retry).uppercase(Locale.ROOT),
                    color = LocalColors.current.primary,
                    maxLines = 1,
                    style = retryStyle,
                )
            }
        }
    }
}
