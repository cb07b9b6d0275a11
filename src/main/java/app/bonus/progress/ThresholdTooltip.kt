/*
 * Renders a threshold info row whose look depends on ShortfallStatus. ThresholdInfo picks one of
 * two private layouts. For Included, it shows a highlighted row with a check icon, a label and an
 * info icon that can open a popup showing formattedThreshold. For any Away, it shows a bordered
 * row with an icon and two lines of text, the second formatted with formattedThreshold. The caller
 * drives the popup: onInfoClick asks for it, visible decides whether it is composed, and
 * onDismissTooltip reports dismissal, so the caller must hold and flip the visible state.
 */
package app.bonus.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.R
import app.esim.theme.EsimColorDefaults.localColors
import app.esim.theme.Typography.localTextStyles
import app.ui.tooltip.rememberTooltipSpacing

/**
 * Both row layouts clip to this shape, and the Away row also borders with it, so their corners
 * match.
 */
val ThresholdShape = RoundedCornerShape(10.dp)
/**
 * Each of the next size values aliases the previous one, so all five resolve to 16.dp. Changing
 * TooltipRowPadding alone changes the Included row's horizontal padding, both icon sizes in both
 * rows and the Away row's horizontal padding.
 */
val TooltipRowPadding = 16.dp
val TooltipRowIconSize = TooltipRowPadding
val InfoIconSize = TooltipRowIconSize
val InfoRowPadding = InfoIconSize
val InfoRowIconSize = InfoRowPadding
/**
 * Width of the popup text, independent of the row's width.
 */
val TooltipWidth = 257.dp

@Composable
private fun TooltipTextContent(text: String) {
    Text(
        text = text,
        modifier = Modifier.width(TooltipWidth),
    )
}

/**
 * Layout for ShortfallStatus.Included, the only branch that uses visible, onInfoClick and
 * onDismissTooltip.
 */
@Composable
private fun TooltipPopup(
    text: String,
    visible: Boolean,
    onInfoClick: () -> Unit,
    onDismissTooltip: () -> Unit,
    modifier: Modifier,
) {
    // Supplies the position provider for the popup below; the placement logic lives in
    // rememberTooltipSpacing.
    val state = rememberTooltipSpacing()
    // The caller's modifier comes first, so its settings apply before the fill and styling. clip
    // precedes background so the highlight takes the rounded shape, and padding follows so it acts
    // as inner spacing.
    val baseModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(ThresholdShape)
        .background(localColors.current.highlightBackground)
        .padding(horizontal = TooltipRowPadding, vertical = 10.dp)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = baseModifier,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.circle_green_check),
            contentDescription = null,
            modifier = Modifier.size(TooltipRowIconSize),
            tint = localColors.current.iconAccent,
        )
        // weight(1f) lets the label take all remaining width, which pushes the info icon to the
        // row's end.
        Text(
            text = stringResource(R.string.shortfall_info_label),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp),
            color = localColors.current.textPrimary,
            style = localTextStyles.current.medium13,
        )
        // Wrapping the icon in a Box makes the Popup anchor to the icon's bounds. clip comes
        // before clickable so the ripple is circular.
        Box {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .size(InfoIconSize)
                    .clip(CircleShape)
                    .clickable(onClick = onInfoClick),
                tint = localColors.current.iconTertiary,
            )
            if (visible) {
                // The popup is composed only while visible is true. With focusable true it takes
                // input, and its dismiss requests, such as back or a tap outside, go to
                // onDismissTooltip. That callback must clear visible, or the popup stays.
                Popup(
                    popupPositionProvider = state.positionProvider,
                    onDismissRequest = onDismissTooltip,
                    properties = PopupProperties(focusable = true),
                    content = { TooltipTextContent(text) },
                )
            }
        }
    }
}

@Composable
fun ThresholdInfo(
    state: ShortfallStatus,
    formattedThreshold: String,
    visible: Boolean,
    onInfoClick: () -> Unit,
    onDismissTooltip: () -> Unit,
    modifier: Modifier,
) {
    // Included is matched by equality and Away by type, so every Away instance gets the same row
    // whatever data it carries. visible and the callbacks are ignored in that branch.
    when (state) {
        ShortfallStatus.Included -> TooltipPopup(
            text = formattedThreshold,
            visible = visible,
            onInfoClick = onInfoClick,
            onDismissTooltip = onDismissTooltip,
            modifier = modifier,
        )

        is ShortfallStatus.Away -> ThresholdInfoRow(
            formattedThreshold = formattedThreshold,
            modifier = modifier,
        )
    }
}

/**
 * Layout for ShortfallStatus.Away: a bordered row with no fill.
 */
@Composable
private fun ThresholdInfoRow(formattedThreshold: String, modifier: Modifier) {
    val rowModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(ThresholdShape)
        .border(1.dp, localColors.current.borderPrimary, ThresholdShape)
        .padding(horizontal = InfoRowPadding, vertical = 10.dp)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = rowModifier,
    ) {
        val painter = painterResource(id = R.drawable.circle_green_sign)
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(InfoRowIconSize),
            tint = localColors.current.run { iconSecondary },
        )
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text(
                text = stringResource(R.string.shortfall_included_label),
                color = localColors.current.textPrimary,
                style = localTextStyles.current.medium13,
            )
            // formattedThreshold is passed as the format argument of the string resource.
            Text(
                text = stringResource(R.string.shortfall_threshold_label, formattedThreshold),
                modifier = Modifier
                    .padding(top = 4.dp),
                color = localColors.current.run { textSecondary },
                style = localTextStyles.current.subtitleStyle,
            )
        }
    }
}
