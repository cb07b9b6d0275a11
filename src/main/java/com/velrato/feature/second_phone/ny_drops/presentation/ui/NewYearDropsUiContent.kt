/*
 * Draws the New Year drops splash screen in Compose: a scrollable column with a header image, a
 * title, a two-part header text and a coupon card, with a close button layered over it.
 * SplashScreen reads the coupon text and loading flag from the view state and hands them to the
 * stateless DropCard. Every user action goes out through NewYearDropSplashScreenEvents: tapping
 * the coupon row calls onCouponCopyClicked, the card button calls onContinueClicked and the close
 * icon calls onBackClicked. No state is kept here beyond a scroll state and an interaction source.
 */
package com.velrato.feature.second_phone.ny_drops.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui_compose.outlinedButton
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropSplashScreenEvents
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropViewModel

@Composable
internal fun SplashScreen(
    viewState: NewYearDropViewModel.ViewState,
    screenEvents: NewYearDropSplashScreenEvents
) {
    // The Box stacks its children, so the close image declared after the scrolling Column is drawn
    // on top of it and does not scroll with the content.
    Box(
        modifier = Modifier
            .fillMaxSize()) {
        // A vertical scroll lets the whole column stay reachable on short screens, where the
        // image, texts and card would not fit.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The splash image fills the width and its height is capped at 361dp. With Crop
            // scaling, a taller image is trimmed rather than squeezed.
            Image(
                painter = painterResource(id = R.drawable.ic_ny_splash),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 361.dp),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.drops_title),
                    modifier = Modifier.padding(horizontal = 25.dp),
                    color = Color(0xFFFAECC4),
                    textAlign = TextAlign.Center,
                    style = EsimTextStyles.LocalTextStyles.current.semibold28
                )
                val header = stringResource(R.string.drops_header)
                val confirmation = stringResource(R.string.drops_header_confirmation)
                // The first header is parsed from HTML, so markup in that string becomes styled
                // spans. The confirmation string is added after a newline as plain text, wrapped
                // in a span with normal font style.
                val annotatedString = buildAnnotatedString {
                    append(AnnotatedString.fromHtml(header))
                    append("\n")
                    withStyle(SpanStyle(fontStyle = FontStyle.Normal)) {
                        append(confirmation)
                    }
                }
                // Alpha 0xA6 (166/255, about 65%) dims this text next to the fully opaque title
                // colour.
                Text(
                    text = annotatedString,
                    color = Color(0xA6FAECC4),
                    textAlign = TextAlign.Center,
                    style = EsimTextStyles.LocalTextStyles.current.longTextRegular16
                )
            }

            // The spacer adds at least 16dp of space between the header block and the coupon card.
            Spacer(
                Modifier
                    .weight(1f)
                    .heightIn(min = 16.dp)
            )
            // Only these two view-state fields reach the card: the coupon becomes the row's label
            // and the inverse of the loading flag becomes the button's enabled flag.
            val coupon = viewState.coupon
            val isLoading = viewState.isLoading
            DropCard(
                coupon,
                !isLoading,
                modifier = Modifier.padding(bottom = 24.dp),
                onClick = {
                    screenEvents.onCouponCopyClicked()
                },
                onButtonClick = {
                    screenEvents.onContinueClicked()
                }
            )
        }
        val shape = RoundedCornerShape(12.dp)
        // Modifier order matters here. The outer padding places the button, the background and
        // clip keep both the fill and the click ripple inside the rounded shape, and the last 14dp
        // padding insets the icon, leaving 44 − 2×14 = 16dp for it.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close",
            modifier = Modifier
                .padding(top = 10.dp, end = 20.dp)
                .size(44.dp)
                .background(AppColors.LocalAppColors.current.buttonPrimary, shape)
                .clip(shape)
                .clickable(onClick = {
                    screenEvents.onBackClicked()
                })
                .padding(14.dp),
            colorFilter = ColorFilter.tint(AppColors.LocalAppColors.current.iconPrimary)
        )
    }
}

/**
 * DropCard keeps no state of its own: it shows the given text in a tappable row with a copy icon,
 * then a highlight line inside a gradient card, then an outlined button below the card.
 */
@Composable
fun DropCard(
    text: String,
    isEnabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // The interaction source is remembered so the same instance backs the row's ripple across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The border brush fades from white at alpha 0x1A to transparent. The fill brush fades
        // from a light tint at alpha 0x24 to transparent, giving a slightly brighter card.
        val borderBrush = Brush.linearGradient(listOf(Color(0x1AFFFFFF), Color(0x00FFFFFF)))
        val fillBrush = Brush.linearGradient(listOf(Color(0x24EDF0FA), Color(0x00EDF0FA)))
        // The background and border are drawn after the 7dp outer padding, so the card is inset
        // from the column edges. The inner padding is 20dp on every side plus 28dp more at the
        // bottom, 48dp in all.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 7.dp)
                .background(fillBrush, shape)
                .border(1.dp, borderBrush, shape)
                .padding(20.dp)
                .padding(bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole row is one click target, text and copy icon together. The ripple uses a
            // colour resource in place of the default colour.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = colorResource(id = R.color.ui_colors_red_tint)),
                        enabled = true,
                        onClick = onClick
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text,
                    color = Color(0xFFFAECC4),
                    style = EsimTextStyles.LocalTextStyles.current.bodyMedium
                )
                // The icon is 24dp in size with 3dp of padding, so it draws in 18dp.
                Image(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(3.dp),
                )
            }
            Text(
                text = stringResource(R.string.drops_highlight),
                modifier = Modifier.padding(top = 8.dp),
                color = Color(0x80FAECC4),
                textAlign = TextAlign.Center,
                style = EsimTextStyles.LocalTextStyles.current.medium13
            )
        }
        // The button sits outside the gradient card, and its enabled state comes straight from
        // isEnabled.
        outlinedButton(
            text = stringResource(R.string.drops_button),
            horizontalPadding = 0.dp,
            modifier = Modifier,
            isEnabled = isEnabled,
            onClick = onButtonClick
        )
    }
}
