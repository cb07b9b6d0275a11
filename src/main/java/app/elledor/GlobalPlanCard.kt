/*
 * Draws a plan card from a GlobalPlanCardUi state. The card has a header with icon, auto-sized
 * title and optional badge, then three stat columns split by image dividers, an optional threshold
 * section with tooltip, and a bordered price box. Taps on the card body and on the price box both
 * call onClick, while the countries column calls onCoverageClick instead. Tooltip visibility is
 * not held here: it comes in as showTooltip, and its info and dismiss taps go out through
 * onInfoClick and onDismissTooltip. Shapes and sizes are top-level values shared by these
 * composables.
 */
package app.elledor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bonus.progress.ThresholdInfo
import app.crypto.GlobalPlanCardUi
import app.esim.theme.EsimColors
import app.esim.theme.Typography
import app.ui.compose5.CornerArcShape
import com.velrato.feature.mobile_data.R

/**
 * cardShape clips the whole card, so its background and click ripple follow the 20 dp corners.
 * smallShape is used for both the price box's clip and its border, so the two line up.
 */
val cardShape = RoundedCornerShape(20.dp)
val smallShape = RoundedCornerShape(10.dp)
/**
 * Icon box is 38 by 28 dp. ContentScale.Inside below only shrinks a larger image to fit and never
 * enlarges a smaller one.
 */
val iconWidth = 38.dp
val iconHeight = 28.dp
/**
 * Bounds for the title's step-based auto-size. It tries sizes from 14 to 20 sp in 1 sp steps and
 * keeps the largest that fits one line. If even 14 sp overflows, the title is ellipsized.
 */
val titleMinFontSize = 14.sp
val titleMaxFontSize = 20.sp

// Sample card texts
private const val defaultTitle = "Worldwide"
private const val defaultDataText = "Flexible"
private const val defaultDurationText = "365"
private const val defaultCountriesValueText = "150"
private const val defaultCountriesLabelText = "COUNTRIES"
private const val defaultPriceText = "TOP-UP/BUY FROM \u20ac4.99"
private const val previewTitle = "Global 33"
private const val previewDataText = "1 - 20 GB"
private const val previewDurationText = "7 - 30"
private const val previewCountriesValueText = "33"
private const val previewCountriesLabelText = "COUNTRIES"
private const val previewPriceText = "BUY FROM \u20ac4.99"

@Composable
fun StatDivider() {
    // FillHeight stretches the divider image to the row's height. That height is bounded because
    // the stat row uses IntrinsicSize.Min.
    Image(
        painter = painterResource(R.drawable.ic_global_plan_divider),
        contentDescription = null,
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 4.dp),
        contentScale = ContentScale.FillHeight,
        colorFilter = ColorFilter.tint(colorResource(R.color.global_plan_divider)),
    )
}

@Composable
@Suppress("LongParameterList")
fun GlobalPlanContent(
    state: GlobalPlanCardUi,
    onClick: () -> Unit,
    onCoverageClick: () -> Unit,
    showTooltip: Boolean,
    onInfoClick: () -> Unit,
    onDismissTooltip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The 2 dp vertical padding sits outside the clip and background.
    // The click area follows the rounded shape. The start and bottom 8 dp padding falls inside the
    // coloured area.
    Column (
        modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(cardShape)
            .background(colorResource(R.color.global_plan_card_background))
            .clickable(onClick = onClick)
            .padding(start = 8.dp, bottom = 8.dp)
    ) {
        // The Box stacks the badge over the header row at the top-end corner. The row's 24 dp end
        // padding leaves some room, but a long badge can still overlap the title.
        Box(Modifier.fillMaxWidth()) {
            Row(
                Modifier.padding(start = 8.dp, top = 20.dp, end = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(state.iconRes),
                    null,
                    Modifier
                        .size(iconWidth, iconHeight)
                        .clip(CornerArcShape()),
                    contentScale = ContentScale.Inside,
                )
                BasicText(
                    text = state.title,
                    modifier = Modifier.padding(start = 8.dp),
                    style = Typography.Local.current.cardTitle.copy(color = colorResource(R.color.global_plan_text)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    autoSize = TextAutoSize.StepBased(titleMinFontSize, titleMaxFontSize, 1.sp),
                )
            }
            // A local val lets the null check smart-cast badgeText to String.
            val badgeText = state.badgeText
            if (badgeText != null) {
                Text(
                    text = badgeText.uppercase(),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(EsimColors.Local.current.badgeBackground, RoundedCornerShape(bottomStart = 8.dp))
                        .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                    color = EsimColors.Local.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.Local.current.badge,
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        // IntrinsicSize.Min makes the row as tall as its tallest stat column. This gives the
        // dividers a bounded height to fill.
        Row(
            Modifier
                .padding(start = 8.dp, end = 24.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Each stat has weight 1f, so the three columns split equally the width left after the
            // two dividers.
            PlanValueLabel(
                value = state.dataText,
                label = stringResource(R.string.global_plan_data),
                modifier = Modifier.weight(1f),
            )
            StatDivider()
            PlanValueLabel(
                value = state.durationText,
                label = stringResource(R.string.global_plan_duration),
                modifier = Modifier.weight(1f),
            )
            StatDivider()
            // The countries label comes from state rather than a string resource. This column
            // alone is clickable, for coverage, and only its label uses the accent colour.
            PlanValueLabel(
                value = state.countriesValueText,
                label = state.countriesLabelText,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onCoverageClick),
                color = EsimColors.Local.current.accent,
            )
        }
        // The hairline divider and threshold section appear only when thresholdInfo is non-null. A
        // null tooltipText is passed on as an empty string.
        state.thresholdInfo?.let { info ->
            HorizontalDivider(
                modifier = Modifier
                    .padding(start = 8.dp, end = 24.dp)
                    .padding(top = 12.dp),
                thickness = Dp.Hairline,
                color = colorResource(R.color.global_plan_divider),
            )
            ThresholdInfo(
                thresholdInfo = info,
                dismissText = state.tooltipText ?: "",
                visible = showTooltip,
                onInfoClick = onInfoClick,
                onDismiss = onDismissTooltip,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .padding(top = 8.dp, bottom = 8.dp),
            )
        }
        // The price box repeats the card's onClick. Its own clickable handles the tap, so one tap
        // calls onClick once. The clip comes before border and clickable so both follow the 10 dp
        // corners.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 8.dp)
                .height(48.dp)
                .clip(smallShape)
                .border(1.dp, colorResource(R.color.global_plan_price_border), smallShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = state.priceText,
                color = colorResource(R.color.global_plan_text),
                style = Typography.Local.current.button,
            )
        }
    }
}

/**
 * The colour default is resolved from resources during composition. It tints only the label; the
 * value always uses textPrimary.
 */
@Composable
fun PlanValueLabel(
    value: String,
    label: String,
    modifier: Modifier,
    color: Color = colorResource(R.color.global_plan_label),
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = value,
            color = EsimColors.Local.current.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.Local.current.planValue,
        )
        // The label is shown upper-cased whatever case the caller passes, 8 dp below the value and
        // cut to one line.
        Text(
            text = label.uppercase(),
            modifier = Modifier.padding(top = 8.dp),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.Local.current.planLabel,
        )
    }
}
