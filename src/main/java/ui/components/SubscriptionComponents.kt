/*
 * Draws a subscription coin card from a SubscriptionCardUiState, using shared theme colours and
 * text tokens. ItemCard stacks three layers in one Box: an optional bonus strip pinned to the top
 * (InfoRow), the coin amount, price and label centred, and an optional badge pinned to the bottom
 * (TagChip). The two strips use the same 6 dp inset and mirrored corner radii, so they sit flush
 * against the card's rounded top and bottom edges. Flags on the state choose the corner radius,
 * the border and which badge appears.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import brushes.accentBorderBrush
import esim.theme.LocalEsimColors
import esim.theme.LocalEsimTokens
import esim.theme.currentEsimColors
import esim.theme.currentEsimTokens
import topup.subscriptions.SubscriptionCardUiState

/**
 * Corner radius used by plain cards.
 */
val smallSpacing = 10.dp
/**
 * Larger corner radius used by most-popular or active cards.
 */
val mediumSpacing = 18.dp
/**
 * Upper height bound applied to both strips, so neither can grow taller than this.
 */
val cardHeight = 120.dp

// Header strip shown at the top of a card; the text shrinks to fit one line.
@Composable
fun InfoRow(text: String, modifier: Modifier) {
    // The fixed 22 dp height lies inside the cardHeight cap, so the strip is always 22 dp tall.
    // The top corners are 12 dp and the bottom corners 6 dp.
    Row(
        modifier = modifier
            .padding(start = 6.dp, top = 6.dp, end = 6.dp)
            .heightIn(max = cardHeight)
            .fillMaxWidth()
            .height(22.dp)
            .background(
                LocalEsimColors.current.bgSecondary,
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 6.dp, bottomStart = 6.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The step-based auto-size tries sizes from 12 sp down to 8 sp in 0.25 sp steps (17 sizes)
        // and keeps the largest one that fits on one line. If even 8 sp overflows, the text is cut
        // with an ellipsis.
        BasicText(
            text = text,
            modifier = Modifier.weight(1f),
            style = LocalEsimTokens.current.caption.copy(
                color = LocalEsimColors.current.textPrimary,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            autoSize = TextAutoSize.StepBased(minFontSize = 8.sp, maxFontSize = 12.sp, stepSize = 0.25.sp)
        )

        // The arrow sits after the weighted text, so the text gets all the width that remains
        // after this 12 dp icon and its 4 dp gap.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(12.dp)
        )
    }
}

/**
 * Bottom badge whose corners mirror InfoRow's (6 dp top, 12 dp bottom). Long text wraps to at most
 * two lines and is then cut with an ellipsis.
 */
@Composable
fun TagChip(text: String, backgroundColor: Color, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier
            .padding(start = 6.dp, end = 6.dp, bottom = 6.dp)
            .heightIn(max = cardHeight)
            .fillMaxWidth()
            .background(
                backgroundColor,
                RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp, bottomEnd = 12.dp, bottomStart = 12.dp)
            ),
        color = LocalEsimColors.current.textPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalEsimTokens.current.caption
    )
}

@Composable
fun ItemCard(state: SubscriptionCardUiState, onClick: () -> Unit, modifier: Modifier) {
    val isActive = state.isActive
    val isMostPopular = state.isMostPopular
    // Example: a most-popular or active card gets 18 dp corners, and any other card gets 10 dp.
    val shape = RoundedCornerShape(if (isMostPopular || isActive) mediumSpacing else smallSpacing)
    // Plain cards get no border at all.
    val borderModifier = if (isMostPopular) {
        Modifier.border(1.dp, LocalEsimColors.current.iconGreen, shape)
    } else if (isActive) {
        Modifier.border(1.dp, accentBorderBrush, shape)
    } else {
        Modifier
    }

    // Clipping before the background keeps the fill inside the rounded shape. An aspect ratio of
    // 0.625 makes a card 100 dp wide exactly 160 dp tall. Clicks are turned off for the
    // most-popular card.
    Box(
        modifier = modifier
            .aspectRatio(0.625f)
            .clip(shape)
            .background(currentEsimColors().bgPrimary)
            .then(borderModifier)
            .clickable(enabled = !isMostPopular, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The top strip is drawn only when a bonus text is present.
        state.bonus?.let { InfoRow(it, Modifier.align(Alignment.TopCenter)) }

        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Bottom alignment together with the icon's 5 dp bottom padding places the small icon
            // near the baseline of the larger coin text.
            Row(verticalAlignment = Alignment.Bottom) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 3.dp, bottom = 5.dp)
                        .size(12.dp)
                )
                Text(
                    text = state.coins,
                    style = currentEsimTokens().semibold22.copy(fontSize = 24.sp),
                    color = currentEsimColors().textPrimary
                )
            }
            Text(
                text = state.price,
                modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
                style = currentEsimTokens().regular14.copy(letterSpacing = 0.02.em),
                color = currentEsimColors().textDisabled
            )
            Text(
                text = stringResource(R.string.esim_label_coins),
                style = currentEsimTokens().semibold14.copy(fontWeight = FontWeight.SemiBold, letterSpacing = 0.02.em),
                color = currentEsimColors().textPrimary
            )
        }

        // Only one badge can show, and most popular wins: a most-popular card that is also
        // selected shows the most-popular badge and never the selected one.
        if (isMostPopular) {
            TagChip(
                stringResource(R.string.esim_badge_most_popular),
                currentEsimColors().bgAccent,
                Modifier.align(Alignment.BottomCenter)
            )
        } else if (state.isSelected) {
            TagChip(
                stringResource(R.string.esim_label_selected),
                currentEsimColors().bgCritical,
                Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
