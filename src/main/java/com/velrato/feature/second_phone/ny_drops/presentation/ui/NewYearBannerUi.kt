/*
 * Draws a dismissible promotional banner card in Compose: a rounded card with a vertical gradient,
 * a full-size background image, a title row with a close icon, a subtitle and an uppercase action
 * button. The caller supplies three callbacks: onBannerShow fires when the banner enters
 * composition, the close icon calls onCloseBannerClicked and the button calls onOpenBannerClicked.
 * The only state kept here is the impression flag, so whether the banner is shown at all is up to
 * the caller.
 */
package com.velrato.feature.second_phone.ny_drops.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles

@Composable
fun NewYearBanner(
    modifier: Modifier = Modifier,
    onCloseBannerClicked: () -> Unit,
    onOpenBannerClicked: () -> Unit,
    onBannerShow: () -> Unit
) {
    // Report the banner impression only once
    var hasShown by remember { mutableStateOf(false) }
    // Keyed on Unit, the effect runs once each time the banner enters composition, and
    // recompositions do not restart it. The flag lives in remember, so it resets if the banner
    // leaves composition and comes back, and onBannerShow then fires again.
    LaunchedEffect(Unit) {
        if (!hasShown) {
            onBannerShow()
            hasShown = true
        }
    }

    // Clipping before the background keeps everything drawn inside the box, including the image,
    // within the 20dp rounded corners. The background's own shape only rounds the gradient.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(20.dp))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color(0xFFAA0001), Color(0xFF1F0405))
                ),
                shape = RoundedCornerShape(20.dp)
            )
    ) {

        // The image is declared first, so the Column below is drawn on top of it. FillHeight
        // scales the image to the box height while keeping its aspect ratio, and any horizontal
        // overflow is cut off by the clip above.
        Image(
            painter = painterResource(id = R.drawable.bg_ny_gifts),
            contentDescription = "Preview",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )

        // Text styles and colors are read from composition locals, so they come from whatever
        // provider wraps this composable.
        val textStyles = EsimTextStyles.LocalTextStyles.current
        val appColors = AppColors.LocalAppColors.current

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.Top) {


                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.advent_calendar_title),
                    style = textStyles.medium18,
                    color = Color(0xFFFAECC4),
                    textAlign = TextAlign.Start
                )
                // The weighted spacer takes all remaining row width, which pushes the close icon
                // to the right edge.
                Spacer(Modifier.weight(1f))
                // Because clickable comes after size, the click target is exactly the 20dp icon.
                Icon(
                    painter = painterResource(id = R.drawable.outline_close_24),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(onClick = onCloseBannerClicked),
                    tint = appColors.iconTint
                )
            }
            Text(
                modifier = Modifier.padding(top=4.dp).fillMaxWidth(),
                text = stringResource(R.string.advent_calendar_subtitle),
                style = textStyles.longTextRegular13,
                color = Color(0xFFFAECC4),
                textAlign = TextAlign.Start
            )

            // Modifier order matters here. Clip comes before clickable, so the press ripple
            // follows the 8dp corners. The background is applied before the inner padding, so it
            // also covers the padded area. The label is uppercased at runtime from the string
            // resource.
            Text(
                modifier = Modifier
                    .padding(top=16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onOpenBannerClicked)
                    .background(
                        appColors.buttonPrimary,
                        shape = RoundedCornerShape(8.dp)
                    ) // Background with rounded corners
                    .padding(horizontal = 32.dp, vertical = 12.dp) // Padding inside the button
                    .fillMaxSize(),
                text = stringResource(R.string.advent_calendar_apply).uppercase(),
                style = textStyles.bold11,
                color = appColors.textOnColor,
                textAlign = TextAlign.Center
            )
        }
    }
}
