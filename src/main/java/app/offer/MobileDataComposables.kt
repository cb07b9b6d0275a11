/*
 * Provides the pieces of a plan card. PlanCard stacks a stretched background image under a row
 * that holds an uppercase title, a one-line subtitle and an action slot, optionally followed by a
 * no-plans notice. MobileDataContent fills the card according to the ProductState subtype. While
 * showPlans is true, it turns that one flag into both a loader over the button and a disabled
 * button. ActionButton and EmptyState are what it puts in the slot and below the card, and the
 * top-level sizes are shared by these layouts.
 */
package app.offer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.LocalEsimTypography
import app.plans.ProductState
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import java.util.Locale

/**
 * The card row's content height, excluding its vertical padding.
 */
val IconSize = 56.dp
val HorizontalPadding = 20.dp
/**
 * Height of the card's background image. It is shorter than the 88.dp row drawn over it.
 */
val BoxHeight = 80.dp
val CardShape = RoundedCornerShape(16.dp)
val LoaderSize = 32.dp

@Composable
fun EmptyState(modifier: Modifier) {
    // One color tints both the icon and the text, so they always match.
    val color = colorResource(R.color.hint_text)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0x24FF9F0A))
            .padding(8.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_empty_plans),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(color)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.no_plans),
            color = color,
            style = LocalEsimTypography.current.regular16
        )
    }
}

/**
 * When disabled, clicks are ignored and the label takes the background color, so only the empty
 * shape stays visible.
 */
@Composable
fun ActionButton(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = colorResource(R.color.button_background)
    // The shape is used for both clip and background, so the ripple from clickable stays inside
    // the rounded corners.
    Box(
        modifier = modifier
            .clip(CardShape)
            .background(backgroundColor, CardShape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Locale.ROOT makes the uppercase result the same on every device locale. Long titles wrap
        // to two lines at most.
        Text(
            text = title.uppercase(Locale.ROOT),
            style = LocalEsimTypography.current.medium14,
            color = if (enabled) colorResource(R.color.text_primary) else backgroundColor,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}

/**
 * Only OfferState and PlanState draw anything. LoadingState, ErrorState and null leave this slot
 * empty.
 */
@Composable
fun MobileDataContent(
    state: ProductState?,
    showPlans: Boolean,
    onBuyClick: (ProductState) -> Unit,
    onActionClick: (ProductState, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        is ProductState.OfferState -> {
            // Passes enabled = false, so an offer card never shows the no-plans notice.
            PlanCard(
                modifier = modifier,
                title = stringResource(R.string.compatible_device),
                subtitle = state.card.amount,
                enabled = false,
                showLoader = showPlans,
                content = {
                    ActionButton(
                        title = stringResource(R.string.buy),
                        enabled = !showPlans,
                        onClick = { onBuyClick(state) }
                    )
                }
            )
        }
        is ProductState.PlanState -> {
            // The same showActivateFirst flag both shows the no-plans notice under the card and is
            // passed to onActionClick, so the caller can tell the two cases apart.
            PlanCard(
                modifier = modifier,
                title = state.card.caption,
                subtitle = state.card.amount,
                enabled = state.card.showActivateFirst,
                showLoader = showPlans,
                content = {
                    ActionButton(
                        title = stringResource(R.string.activate),
                        enabled = !showPlans,
                        onClick = { onActionClick(state, state.card.showActivateFirst) }
                    )
                }
            )
        }
        ProductState.LoadingState,
        ProductState.ErrorState,
        null -> Unit
    }
}

/**
 * Here enabled only decides whether EmptyState is shown below the card. It does not enable the
 * content.
 */
@Composable
fun PlanCard(
    title: String,
    subtitle: String,
    enabled: Boolean,
    showLoader: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // FillBounds stretches the image to the full width and BoxHeight, ignoring its aspect
            // ratio.
            Image(
                painter = painterResource(R.drawable.img_ads_card),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(BoxHeight),
                contentScale = ContentScale.FillBounds
            )
            // The padding comes before height, so IconSize applies inside it. The row is therefore
            // 20 + 56 + 12 = 88.dp tall and overhangs the 80.dp image beneath it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HorizontalPadding)
                    .padding(top = 20.dp, bottom = 12.dp)
                    .height(IconSize),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the text column take all the width left after the spacer and the
                // action slot.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = title.uppercase(Locale.ROOT),
                        color = colorResource(R.color.card_title),
                        style = LocalEsimTypography.current.semibold18,
                    )
                    Spacer(Modifier.height(4.dp))
                    // The subtitle is limited to one line so that it fits in the fixed row height.
                    Text(
                        text = subtitle,
                        color = colorResource(R.color.text_primary),
                        maxLines = 1,
                        style = LocalEsimTypography.current.regular14,
                    )
                }
                Spacer(Modifier.width(8.dp))
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    content()
                    // The loader is declared after content, so it is drawn over the centered
                    // button instead of replacing it.
                    if (showLoader) {
                        EsimLoaderAnimation(
                            modifier = Modifier.size(LoaderSize)
                        )
                    }
                }
            }
        }
        if (enabled) {
            EmptyState(Modifier.padding(horizontal = HorizontalPadding))
        }
    }
}
