/*
 * Renders a cross-sell block: a title and subtitle header, a rounded card with package details and
 * an optional comparison row, then a footnote. CrossSellContent is the public entry point. It
 * reads every shown value from CrossSellUiState and holds no state of its own. It passes each
 * click callback through rememberClickAction before handing it to the private PackageDetails and
 * ComparisonRow. Every gap and padding here derives from smallSpacing, except a few fixed dp
 * values.
 */
package app.quavavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import java.util.Locale

/**
 * Draws one tappable row: a savings icon, the title and subtitle stacked, and an uppercase
 * call-to-action at the end. The whole row fires onClick, not only the call-to-action.
 */
@Composable
private fun ComparisonRow(
    comparison: CrossSellComparisonUiState,
    onClick: () -> Unit
) {
    // isSaving picks the success colour over the primary one. That colour tints only the icon and
    // the title, and the subtitle stays secondary whatever the flag.
    val color = if (comparison.isSaving) EsimTheme.Colors.textSuccess else EsimTheme.Colors.textPrimary
    // clickable comes before padding, so the touch target and ripple also cover the padded area.
    // With smallSpacing at 8dp, the padding is 16dp across and 14dp down, with 12dp gaps between
    // children.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = smallSpacing * 2, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(smallSpacing * 1.5f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_savings),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color
        )
        // weight(1f) gives the text column all the width left after the icon and the
        // call-to-action, which pushes the call-to-action to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = comparison.title,
                style = EsimTheme.Typography.medium15,
                color = color
            )
            Text(
                text = comparison.subtitle,
                style = EsimTheme.Typography.regular13,
                color = EsimTheme.Colors.textSecondary
            )
        }
        // Locale.ROOT makes the uppercasing independent of the device language, so the same
        // resource text always maps to the same capitals.
        Text(
            text = stringResource(R.string.shop_cta_view_options).uppercase(Locale.ROOT),
            style = EsimTheme.Typography.semibold12,
            color = EsimTheme.Colors.textAccent
        )
    }
}

/**
 * Stacks the header, the card and the footnote with 10dp gaps. The caller's modifier styles the
 * outer column and titleModifier goes only to the title Text. The footnote is drawn even when its
 * text is empty.
 */
@Composable
fun CrossSellContent(
    state: CrossSellUiState,
    onPackageClick: () -> Unit,
    onCoverageClick: () -> Unit,
    onSwitchClick: () -> Unit,
    modifier: Modifier,
    titleModifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Column(
            verticalArrangement = Arrangement.spacedBy(smallSpacing / 4),
            horizontalAlignment = Alignment.Start
        ) {
            // Only this Text receives titleModifier. The header pair is spaced by smallSpacing /
            // 4, which is 2dp.
            Text(
                text = state.title,
                style = EsimTheme.Typography.semibold17,
                color = EsimTheme.Colors.textPrimary,
                modifier = titleModifier
            )
            Text(
                text = state.subtitle,
                style = EsimTheme.Typography.regular13,
                color = EsimTheme.Colors.textSecondary
            )
        }

        // Card (background surface)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(largeCornerShape)
                .background(EsimTheme.Colors.bgPrimary, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card around this call clips to the 20dp largeCornerShape before painting a
            // rectangular background. The clip alone rounds the corners, and it cuts these
            // children to the same curve.
            PackageDetails(
                state = state,
                onPackageClick = rememberClickAction(onPackageClick),
                onCoverageClick = rememberClickAction(onCoverageClick)
            )

            // The divider and comparison row appear only when comparison is non-null. Without it
            // the card ends with PackageDetails, whose padding has no bottom inset.
            state.comparison?.let { comparison ->
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = smallSpacing * 2),
                    thickness = 1.dp,
                    color = EsimTheme.Colors.borderPrimary
                )

                ComparisonRow(comparison = comparison, onClick = rememberClickAction(onSwitchClick))
            }
        }

        // Footnote
        Text(
            text = state.footnote,
            style = EsimTheme.Typography.regular11,
            color = EsimTheme.Colors.textSecondary,
        )
    }
}

/**
 * Lays out the package summary in three rows: flag image, name and coverage link; the description;
 * then the optional badge with the price group. The whole column is tappable for onPackageClick.
 * It has 16dp padding on start, top and end only, and 6dp (smallSpacing * .75f) between rows.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PackageDetails(
    state: CrossSellUiState,
    onPackageClick: () -> Unit,
    onCoverageClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onPackageClick)
            .padding(start = smallSpacing * 2, top = smallSpacing * 2, end = smallSpacing * 2),
        verticalArrangement = Arrangement.spacedBy(smallSpacing * .75f),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same placeholder drawable serves while loading and on failure, so a broken or
            // missing imageUrl still fills the 38x28dp slot. The image is cropped to fill and
            // clipped with FlagShape.
            GlideImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(width = 38.dp, height = 28.dp)
                    .clip(FlagShape()),
                contentScale = ContentScale.Crop,
                failure = placeholder(R.drawable.esim_flag_unknown),
                loading = placeholder(R.drawable.esim_flag_unknown)
            )

            // weight(1f) plus a single ellipsized line lets a long name shrink instead of pushing
            // the coverage link off the row.
            Text(
                text = state.packageName,
                style = EsimTheme.Typography.semibold20,
                color = EsimTheme.Colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = smallSpacing * 1.5f)
            )

            // This Row has its own clickable nested inside the column's clickable. The inner
            // handler takes the tap, so touching the coverage link fires onCoverageClick rather
            // than onPackageClick.
            Row(
                modifier = Modifier.clickable(onClick = onCoverageClick),
                horizontalArrangement = Arrangement.spacedBy(smallSpacing / 2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.esim_ic_settings),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    colorFilter = ColorFilter.tint(EsimTheme.Colors.textAccent)
                )
                Text(
                    text = stringResource(R.string.onboarding_button_see_coverage).uppercase(Locale.ROOT),
                    style = EsimTheme.Typography.regular12,
                    color = EsimTheme.Colors.textAccent
                )
            }
        }

        Text(
            text = state.description,
            style = EsimTheme.Typography.regular15,
            color = EsimTheme.Colors.textSecondary
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty badge string skips the chip entirely, and the price group then takes the
            // full row width.
            if (state.badge.isNotEmpty()) {
                // clip then background paints an 8dp-rounded chip. Padding after background keeps
                // the 8dp by 4dp inset inside the coloured area.
                Text(
                    text = state.badge,
                    style = EsimTheme.Typography.regular12,
                    color = EsimTheme.Colors.textSuccess,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .clip(smallCornerShape)
                        .background(EsimTheme.Colors.bgSuccessSubdued, RectangleShape)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )
            }

            // weight(1f) fills the space after the badge. spacedBy with Alignment.End packs the
            // price-from label, the price and the info icon against the end with 4dp gaps.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(smallSpacing / 2, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 8dp start padding keeps this label off the badge when the two meet in a
                // narrow row.
                Text(
                    text = state.priceFrom,
                    style = EsimTheme.Typography.regular13,
                    color = EsimTheme.Colors.textSecondary,
                    modifier = Modifier.padding(start = smallSpacing)
                )
                Text(
                    text = state.price,
                    style = EsimTheme.Typography.semibold20,
                    color = EsimTheme.Colors.textPrimary,
                    maxLines = 1
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = EsimTheme.Colors.textSecondary
                )
            }
        }
    }
}

/**
 * Base unit for spacing in this file: for example ×2 gives 16dp, ×1.5f 12dp, ×.75f 6dp, /2 4dp and
 * /4 2dp.
 */
private val smallSpacing = 8.dp

/**
 * Clips the whole card in CrossSellContent to 20dp corners.
 */
val largeCornerShape = RoundedCornerShape(20.dp)

/**
 * Rounds the badge chip in PackageDetails to 8dp corners.
 */
val smallCornerShape = RoundedCornerShape(8.dp)

// Sample state with a saving comparison
val previewCrossSellState = CrossSellUiState(
    comparison = CrossSellComparisonUiState(
        title = "Save \$3.00 on your 10 GB plan",
        subtitle = "Use it across Europe+, not just in Italy",
        isSaving = true
    )
)
