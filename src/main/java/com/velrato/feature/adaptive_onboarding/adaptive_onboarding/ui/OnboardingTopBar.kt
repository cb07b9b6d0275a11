/*
 * Draws the onboarding header, with a back arrow at the start and a Skip label at the end, each
 * passing taps to the listener supplied by the caller.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles

@Composable
fun OnboardingTopBar(skipBtnClickedListener: () -> Unit, backBtnClickedListener: () -> Unit) {
    // Remembered so the same interaction source survives recomposition. It drives the ripple on
    // the back control only.
    val source = remember { MutableInteractionSource() }
    val appColors = AppColors.LocalAppColors.current

    // Box stacks its children, so the Skip text aligned CenterEnd overlays the right end of the
    // full-width Row instead of following it. Because clip to CircleShape comes before clickable,
    // the Skip press indication is drawn inside that rounded shape.
    Box(modifier = Modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The clickable is on an inner Row that wraps only the icon, so the tap target and the
            // smoke-coloured ripple cover the 24dp arrow rather than the whole bar.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = source,
                    indication = ripple(color = colorResource(id = R.color.smoke)),
                    onClick = backBtnClickedListener
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.arrow_left),
                    contentDescription = "Back arrow",
                    modifier = Modifier.size(24.dp),
                    tint = appColors.iconPrimary
                )
            }
        }

        // Right side - Skip
        Text(
            text = stringResource(R.string.onboarding_skip),
            color = appColors.textPrimary,
            style = EsimTextStyles.LocalTextStyles.current.medium16,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .clickable(onClick = skipBtnClickedListener)
        )
    }
}
