/*
 * Draws a tappable banner with an alert icon, the verification text and a tinted arrow, where the
 * whole row calls click when tapped. The default modifier supplies full width and a rounded
 * secondary background. A caller passing its own modifier replaces both, so it must add them
 * itself if it wants them. The row then clips, attaches the ripple click handler and pads in that
 * order, so the press feedback and the touch area follow the rounded shape.
 */
package com.velrato.core.ui_compose.ui_compose.second_phone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.R.drawable as CoreUiComposeDrawable
import com.velrato.core_resources.R.color as CoreUiResColors
import com.velrato.core_resources.R.string as CoreUiResStrings

@Composable
fun VerificationRequiredRow(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(color = AppColors.current.backgroundSecondary, RoundedCornerShape(8.dp)),
    click: () -> Unit
){
    // remember keeps one interaction source across recompositions, so an ongoing press and its
    // ripple are not lost when the row redraws.
    val interactionSource = remember { MutableInteractionSource() }

    // Clipping before clickable bounds the ripple to the 8dp corners. Padding after clickable
    // keeps the padded margin inside the touch target.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = colorResource(CoreUiResColors.toggleBgEnd)
                ),
                enabled = true,
                onClick = {
                    click()
                }
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ){
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource( CoreUiComposeDrawable.iv_alert_exclamation_yellow),
            contentDescription = "",
        )

        // weight(1f) lets the text fill the space between the two fixed 20dp icons, keeping the
        // arrow at the far end. The 4dp horizontal padding separates the text from both icons.
        Text(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 4.dp),
            text = stringResource(CoreUiResStrings.verification_required),
            color = AppColors.current.textPrimary,
            style = EsimTextStyles.current.medium14,
        )

        // The tint recolors the arrow drawable with the theme's iconSecondary color, whatever
        // color the drawable was made in.
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource( CoreUiComposeDrawable.iv_arrow_right),
            contentDescription = "",
            colorFilter = ColorFilter.tint(
                AppColors.current.iconSecondary
            )
        )
    }
}
