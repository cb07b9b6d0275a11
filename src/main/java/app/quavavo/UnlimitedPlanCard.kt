/*
 * Renders a tappable plan card in Compose from a CountryPlanCardUiState. UnlimitedPlanCard is the
 * public entry: it wraps UnlimitedPlanCardContent in a Column and, when the state has a
 * priceComparison, clips that Column to the card shape, tints it and places a PriceComparisonRow
 * under the card. The content stacks a header (flag, title, coverage link), three plan details, an
 * optional data-sharing row, an optional bonus threshold row and a price button. Tooltip
 * visibility is held by the caller: showTooltip and its two callbacks pass through unchanged to
 * ThresholdInfo.
 */
package app.quavavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.bonus.progress.ThresholdInfo
import app.esim.theme.EsimColors
import app.esim.theme.Typography
import app.ui.compose5.CornerArcShape
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

private val previewState: CountryPlanCardUiState = CountryPlanCardUiState(
    id = "preview",
    imageUrl = "",
    title = "France",
    size = "1 GB",
    duration = "7 Days",
    countries = "0",
    priceLabel = "BUY FOR $4.99",
    isDataSharingAllowed = true
)

/**
 * Used by both the outer container and the inner card, so when a comparison is shown the card's
 * corners line up with the container's clip.
 */
private val cardShape = RoundedCornerShape(20.dp)
private val priceShape = RoundedCornerShape(12.dp)

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun UnlimitedPlanCardContent(
    state: CountryPlanCardUiState,
    onClick: () -> Unit,
    onCoverageClick: () -> Unit,
    showTooltip: Boolean,
    onInfoClick: () -> Unit,
    onDismissTooltip: () -> Unit,
) {
    // This one flag picks the card background, the price border colour and the price text style,
    // so all three switch together.
    val hasPriceComparison = state.priceComparison != null

    // Order matters: clip precedes background so the fill is rounded, and clickable precedes both
    // paddings so the padded edges also respond to taps. The paddings stack, giving 8dp sides,
    // 20dp top and 8dp bottom inside the coloured area.
    val cardBackground = Modifier
        .fillMaxWidth()
        .clip(cardShape)
        .background(
            if (hasPriceComparison) {
                EsimColors.localColors.current.highlightedCardBackground
            } else {
                colorResource(id = R.color.card_background)
            },
            RectangleShape
        )
        .clickable(onClick = onClick)
        .padding(horizontal = 8.dp)
        .padding(top = 20.dp, bottom = 8.dp)

    Column(
        modifier = cardBackground
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag is cropped to 40x30dp, and the same placeholder is used while loading and
            // on failure, so a broken image still leaves the slot filled.
            GlideImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp, 30.dp)
                    .clip(CornerArcShape()),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.flag_placeholder),
                failure = placeholder(R.drawable.flag_placeholder)
            )
            // weight(1f) gives the title whatever width the flag and coverage link leave, so a
            // long title ellipsizes after two lines instead of pushing the link off the row.
            Text(
                text = state.title,
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                color = colorResource(id = R.color.title_text),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.localTextStyles.current.bold18
            )

            // This inner clickable handles taps on the coverage link, so they call onCoverageClick
            // and not the card's onClick.
            Row(
                modifier = Modifier.clickable(onClick = onCoverageClick),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_coverage),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.coverage))
                )
                Text(
                    text = stringResource(R.string.coverage).uppercase(),
                    color = colorResource(id = R.color.coverage),
                    style = Typography.localTextStyles.current.uppercaseLabel
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // IntrinsicSize.Min fixes the row's height to its children's intrinsic height, so any
        // child that fills the height stretches only to match the tallest detail, not the whole
        // card.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each of the three items has weight 1f, so they split the width left after the
            // dividers into equal thirds.
            PlanDetailItem(state.size, stringResource(R.string.plan_size), Modifier.weight(1f))
            PlanDetailDivider()
            PlanDetailItem(state.duration, stringResource(R.string.plan_duration), Modifier.weight(1f))
            PlanDetailDivider()
            PlanDetailItem(state.countries, stringResource(R.string.plan_supported_countries), Modifier.weight(1f))
        }

        // The data-sharing divider and row are drawn only when isDataSharingAllowed is true;
        // otherwise the details row is followed directly by the bonus row or the price button.
        if (state.isDataSharingAllowed) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
                color = colorResource(id = R.color.card_background)
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_data_sharing),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp).size(16.dp),
                    tint = colorResource(id = R.color.data_sharing_icon)
                )
                Text(
                    text = stringResource(R.string.data_sharing_allowed).uppercase(),
                    color = colorResource(id = R.color.data_sharing_text),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.localTextStyles.current.uppercaseLabel
                )
            }
        }

        // Bonus threshold row
        state.bonusRow?.let { bonusRow ->
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
                color = colorResource(id = R.color.card_background)
            )
            // The row appears whenever bonusRow is non-null, even if formattedBonusThreshold is
            // null, in which case an empty string is passed.
            ThresholdInfo(
                shortfall = bonusRow,
                formattedThreshold = state.formattedBonusThreshold ?: "",
                showTooltip = showTooltip,
                onInfoClick = onInfoClick,
                onDismissTooltip = onDismissTooltip,
                modifier = Modifier.padding(top = 12.dp)
            )
        }

        // Price button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(48.dp)
                .clip(priceShape)
                .border(
                    1.dp,
                    if (hasPriceComparison) {
                        // The border colour switches with hasPriceComparison, and priceShape is
                        // used for both the clip and the border so their outlines match.
                        EsimColors.localColors.current.highlightedBorder
                    } else {
                        colorResource(id = R.color.price_border)
                    },
                    priceShape
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The price box calls the same onClick as the card, so tapping the price and tapping
            // the card do the same thing.
            Text(
                text = state.priceLabel,
                style = if (hasPriceComparison) {
                    Typography.localTextStyles.current.uppercaseSemibold13
                } else {
                    Typography.localTextStyles.current.medium14
                },
                color = EsimColors.localColors.current.textPrimary
            )
        }
    }
}

/**
 * The caller's modifier goes on the outer Column, not the inner card. onPriceComparisonClick and
 * priceComparisonModifier are passed unchanged to PriceComparisonRow and default to null.
 */
@Composable
fun UnlimitedPlanCard(
    state: CountryPlanCardUiState,
    onClick: () -> Unit,
    onCoverageClick: () -> Unit,
    showTooltip: Boolean,
    onInfoClick: () -> Unit,
    onDismissTooltip: () -> Unit,
    modifier: Modifier = Modifier,
    onPriceComparisonClick: (() -> Unit)? = null,
    priceComparisonModifier: Modifier? = null,
) {
    // priceComparison is read once into a local, so the container decision and the comparison row
    // below both use the same value.
    val priceComparison = state.priceComparison
    // ── Card A: main plan ──────────────────────────────────────────
    Column(
        modifier = if (priceComparison != null) {
            modifier
                .fillMaxWidth()
                .clip(cardShape)
                .background(EsimColors.localColors.current.priceComparisonContainer, RectangleShape)
        } else {
            modifier.fillMaxWidth()
        }
    ) {
        // The content gets no modifier of its own; its sizing and shape come from cardBackground
        // inside UnlimitedPlanCardContent.
        UnlimitedPlanCardContent(
            state = state,
            onClick = onClick,
            onCoverageClick = onCoverageClick,
            showTooltip = showTooltip,
            onInfoClick = onInfoClick,
            onDismissTooltip = onDismissTooltip,
        )

        // ── Card B: per-plan price comparison ─────────────────────
        priceComparison?.let { pc ->
            PriceComparisonRow(
                data = pc,
                onInfoClick = onPriceComparisonClick,
                itemModifier = priceComparisonModifier
            )
        }
    }
}
