/*
 * Composables that draw one plan card. The card shows a header row with the plan image, the title
 * and a wallet button. Below it are three label/value columns split by info icons, an optional
 * bonus threshold section, and an outlined price button. The card keeps no state of its own.
 * Tooltip visibility comes in as tooltipVisible, and taps are reported back through onInfoClick
 * and onDismissTooltip, so the caller owns the open/closed state. Every tap target calls a
 * callback passed in by the caller.
 */
package app.plans.ui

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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bonus.progress.ThresholdInfo
import app.talnenix.TalneNixCardUi
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.ui.shape.PlanImageShape
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * cardShape clips the whole card. tooltipShape is used for both the clip and the border of the
 * price box, so its outline follows the clipped corners.
 */
private val cardShape = RoundedCornerShape(12.dp)
private val tooltipShape = RoundedCornerShape(10.dp)
/**
 * These are plain Floats turned into dp where they are used. smallSpacing gives 20 dp of side
 * padding, and largeSpacing by mediumSpacing sizes the plan image at 40 by 30 dp.
 */
private val largeSpacing = 40f
private val mediumSpacing = 30f
private val smallSpacing = 20f

// Sample card state.
private val previewState = TalneNixCardUi(
    id = "1",
    imageUrl = "",
    title = "1 GB",
    dataText = "1 GB",
    durationText = "7 Days",
    countriesText = "33",
    priceText = "BUY FOR \u20ac4.99"
)

/**
 * The whole row is one click target. The caller's modifier comes before clickable, so padding or
 * size set by the caller wraps the tappable area. The label is uppercased when it is composed, so
 * the case of the string resource does not matter.
 */
@Composable
fun IconTextButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.walet_response_icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(EsimColorDefaults.localColors.current.iconAccent)
        )
        Text(
            text = stringResource(R.string.open_wallet).uppercase(),
            color = EsimColorDefaults.localColors.current.textAccent,
            style = Typography.localTextStyles.current.buttonText
        )
    }
}

/**
 * fillMaxHeight with ContentScale.FillHeight scales the icon to the height its parent allows. The
 * stats row bounds that height through IntrinsicSize.Min, so the icon matches the columns beside
 * it.
 */
@Composable
fun InfoIcon() {
    Image(
        painter = painterResource(id = R.drawable.info_icon),
        contentDescription = null,
        modifier = Modifier.fillMaxHeight(),
        contentScale = ContentScale.FillHeight
    )
}

/**
 * The modifier has no default because callers pass a weight to share the row. Both texts are
 * limited to one line with an ellipsis, so long text is cut off instead of wrapping and making the
 * row taller. The value is always shown uppercased.
 */
@Composable
fun LabeledValue(label: String, value: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = EsimColorDefaults.localColors.current.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.localTextStyles.current.labelText
        )
        Text(
            text = value.uppercase(),
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(id = R.color.alto),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.localTextStyles.current.subtitle
        )
    }
}

/**
 * onClick fires from both the card body and the price box. The bonus tooltip's visibility is only
 * read from tooltipVisible, and info or dismiss taps are forwarded unchanged.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CoverageTooltipCard(
    state: TalneNixCardUi,
    onClick: () -> Unit,
    onCoverageClick: () -> Unit,
    tooltipVisible: Boolean,
    onInfoClick: () -> Unit,
    onDismissTooltip: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clip comes before background and clickable, so the fill and the ripple both stay inside the
    // rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(colorResource(id = R.color.plan_card_background))
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .padding(start = smallSpacing.dp, top = 20.dp, end = smallSpacing.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GlideImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(width = largeSpacing.dp, height = mediumSpacing.dp)
                    .clip(PlanImageShape()),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.plan_image_placeholder),
                failure = placeholder(R.drawable.plan_image_placeholder)
            )
            // weight(1f) gives the title whatever width is left between the fixed 40 dp image and
            // the button. The title wraps to at most two lines, then ends in an ellipsis.
            Text(
                text = state.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                color = colorResource(id = R.color.rolling_stone_dark),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.localTextStyles.current.medium16
            )
            IconTextButton(onClick = onCoverageClick)
        }
        Spacer(modifier = Modifier.height(20.dp))
        // IntrinsicSize.Min makes the row as tall as its tallest column needs. This gives the
        // InfoIcon dividers a bounded height to fill instead of stretching without limit.
        Row(
            modifier = Modifier
                .padding(horizontal = smallSpacing.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            LabeledValue(
                label = state.dataText,
                value = stringResource(id = R.string.comparison_sms),
                modifier = Modifier.weight(1f)
            )
            InfoIcon()
            LabeledValue(
                label = state.durationText,
                value = stringResource(id = R.string.payment_details_value),
                modifier = Modifier.weight(1f)
            )
            InfoIcon()
            LabeledValue(
                label = state.countriesText,
                value = stringResource(id = R.string.comparison_voice),
                modifier = Modifier.weight(1f)
            )
        }
        // The divider and the threshold section appear only when bonusRow is non-null. A null
        // formattedBonusThreshold is shown as an empty text.
        state.bonusRow?.let {
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = smallSpacing.dp)
                    .padding(top = 12.dp),
                thickness = 0.dp,
                color = colorResource(id = R.color.plan_card_border)
            )
            ThresholdInfo(
                status = it,
                text = state.formattedBonusThreshold ?: "",
                visible = tooltipVisible,
                onInfoClick = onInfoClick,
                onDismiss = onDismissTooltip,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = 12.dp)
            )
        }
        // The price box has its own clickable with the same onClick, so a tap there is handled by
        // the box rather than by the card. Its border is drawn with the same shape it is clipped
        // to.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp)
                .height(48.dp)
                .clip(tooltipShape)
                .border(1.dp, colorResource(id = R.color.plan_card_border), tooltipShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = state.priceText,
                modifier = Modifier.padding(start = 3.dp),
                color = colorResource(id = R.color.rolling_stone_dark),
                style = Typography.localTextStyles.current.medium14
            )
        }
    }
}
