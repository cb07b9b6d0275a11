/*
 * Builds the no-match screen's Compose UI from two composables that share no state. NoMatchContent
 * fills the screen with a brush background and hosts a lazy list, whose items are added by
 * noMatchItems from the view state and the event hooks. NoMatchPlaceholder draws a bordered card
 * with a heading, a tappable row showing the caller's text beside an icon, and a centred caption,
 * and it forwards a tap on that row to the caller's onClick. Colours and text styles come from the
 * theme's composition locals.
 */
@file:JvmName("NoMatchScreenKt")

package app.nomatch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchViewModel
import app.injection.fragment.InjectionHooks
import app.ui.compose5.BrushPalette
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun NoMatchPlaceholder(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Remembered so the same instance survives recomposition; a fresh source on each recomposition
    // would drop the pressed state that drives the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // One shape is shared by the background and the border so the fill and the outline have
    // matching corners.
    val shape = RoundedCornerShape(12.dp)
    // Modifier order matters here: background and border come before padding, so they cover the
    // whole card while the 24 dp and 20 dp padding only insets the content. The caller's modifier
    // is applied first, outside all of these.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.cardBackground, shape)
            .border(1.dp, LocalAppColors.current.cardBorder, shape)
            .padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131886523),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body
        )
        // Only this row is clickable, not the whole card. Its ripple uses the remembered
        // interaction source and a colour resource.
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = colorResource(2131100682)),
                    onClick = { onClick() }
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = LocalAppColors.current.textAccent,
                style = LocalAppTypography.current.label
            )
            // The icon is decorative, so a null content description lets accessibility services
            // skip it. Padding after size(20.dp) leaves a 15 dp drawing area: 20 minus 2.5 on each
            // side.
            Image(
                painter = painterResource(2131231821),
                contentDescription = null,
                modifier = Modifier.size(20.dp).padding(2.5.dp)
            )
        }
        Text(
            text = stringResource(2131886518),
            modifier = Modifier.padding(top = 16.dp),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption
        )
    }
}

@Composable
fun NoMatchContent(
    viewState: NoMatchViewModel.ViewState,
    screenEvents: InjectionHooks,
) {
    // Background is applied before the 20 dp horizontal padding, so the brush reaches the screen
    // edges while the list is inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BrushPalette.primaryBrush)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // noMatchItems runs in the LazyColumn's scope, so the items it declares are composed
        // lazily as they scroll into view.
        LazyColumn {
            noMatchItems(viewState, screenEvents)
        }
    }
}
