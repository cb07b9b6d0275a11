/*
 * Builds a full-screen network-error state with a message and a tappable retry chip below it, and
 * hands each tap to the caller's onRetryClicked. Colors and text styles come from the app's
 * composition locals, so the screen follows whichever theme is provided above it.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles

@Composable
fun NetworkErrorContent(modifier: Modifier = Modifier, onRetryClicked: () -> Unit) {
    // The interaction source is kept across recompositions so the chip's ripple and press state
    // are not reset on each redraw.
    val ic = remember { MutableInteractionSource() }

    val colors = AppColors.LocalAppColors.current
    val s = EsimTextStyles.LocalTextStyles.current

    // Children are spaced 24 dp apart, so the message and the chip are separated by that gap.
    Column(
        modifier = modifier
            .fillMaxSize()
            .width(270.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the last one have equal weights. They split the leftover height evenly,
        // which centers the message and chip vertically.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(id = R.string.error_network),
            color = colors.textColor,
            textAlign = TextAlign.Center,
            style = s.regular17,
        )

        // The order of modifiers matters here. The background and clip come before clickable, so
        // the ripple stays inside the 8 dp rounded shape. Padding comes after clickable, so the
        // padded area is part of the touch target.
        Row(
            modifier = Modifier
                .background(colors.surface, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = ic,
                    indication = ripple(color = colors.ripple),
                    onClick = onRetryClicked
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null because the retry label next to the icon already
            // describes the action.
            Icon(
                painter = painterResource(id = R.drawable.ic_refresh),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.iconTint)
            // The retry string is shown in upper case at runtime, so the resource can keep normal
            // casing.
            Text(
                text = stringResource(id = R.string.retry).uppercase(),
                color = colors.buttonText,
                style = s.bold13,
            )
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}
