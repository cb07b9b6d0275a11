/*
 * Draws a full-size, horizontally centred column holding an image, a caption and, only when a
 * handler is given, an uppercase accent-coloured clickable label. Weighted spacers above and below
 * push the group toward the upper part of the free height, and the 12dp spacing separates every
 * child, spacers included.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import theme.AppTypography
import theme.LocalColors
import theme.TextSecondary

@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    // Remembered so the same interaction source survives recomposition and keeps feeding the
    // ripple of the clickable label.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 47.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Weights 1 and 3 split the leftover height 1:3, so with 400dp free the content gets 100dp
        // above it and 300dp below.
        Spacer(Modifier.weight(1f))

        Image(
            painter = painterResource(id = 2131231768),
            contentDescription = "",
        )

        Text(
            text = stringResource(id = 2131886196),
            color = TextSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.Local.current.caption,
        )

        // The action is only shown when a click handler is provided
        if (onClick != null) {
            // Locale.ROOT keeps the uppercasing independent of the device language. Clipping
            // before clickable keeps the ripple inside the rounded corners, and the padding after
            // it enlarges the touch area by 4dp on each side.
            Text(
                text = stringResource(id = 2131886628).uppercase(Locale.ROOT),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = LocalColors.current.accent),
                        onClick = { onClick() },
                    )
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                color = LocalColors.current.accent,
                style = AppTypography.Local.current.button,
            )
        }

        Spacer(Modifier.weight(3f))

    }

}
