/*
 * Renders the bordered, clickable option rows used in onboarding lists. A private row composable
 * draws the frame, label and trailing marker, and two public wrappers feed it. CountryOption looks
 * up a flag drawable and a display name from a country code and passes the flag as the leading
 * image. TextOption passes plain text with an optional subtitle and no image. The selected and
 * enabled flags only change styling and click handling; the caller owns the selected state and
 * updates it from the onClick callback.
 */
package app.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.esim.theme.LocalEsimColors
import app.esim.theme.LocalEsimTypography
import app.locale.FlagResources
import app.ui.compose5.BrushPalette

/**
 * Lays out one row: an optional leading image, a weighted text column and a trailing badge or
 * selector image. A non-null count is used as a drawable resource id for the leading image, so
 * callers must pass a real drawable id or null.
 */
@Composable
private fun SelectableOption(
    title: String,
    subtitle: String?,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: (@Composable ColumnScope.() -> Unit)?,
    count: Int? = null,
    selected: Boolean = false
) {
    val colors = LocalEsimColors.current
    val typography = LocalEsimTypography.current

    // Only rows that are enabled and not selected get the warning gradient border. Selected rows
    // and disabled rows fall back to the plain primary border colour, so a selected row never
    // shows the gradient, even when it is enabled.
    val borderBackground: Brush = if (enabled && !selected) {
        BrushPalette.warningBrush
    } else {
        SolidColor(colors.borderPrimary)
    }

    val shape = RoundedCornerShape(20.dp)
    // Rows with an icon slot use 9.5 dp of vertical padding instead of 18 dp.
    val contentPadding = if (icon != null) 9.5.dp else 18.dp
    val modifier = Modifier
        .drawBehind {
            // This tint is not clipped to the rounded shape because clip comes later in the
            // modifier chain, so the full rectangle behind an enabled row gets the 10% warning
            // wash.
            if (enabled) drawRect(BrushPalette.warningBrush, alpha = 0.1f)
        }
        .fillMaxWidth()
        .border(2.dp, borderBackground, shape)
        .clip(shape)
        .clickable(enabled = !selected) { onClick() }
        .padding(horizontal = 20.dp, vertical = contentPadding)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (count != null) {
            Image(
                painter = painterResource(count),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
        // weight(1f) gives the text column all the width left after the leading image and the
        // trailing marker, so a long title wraps instead of pushing the marker out of the row.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            val highlightedText = buildAnnotatedString {
                // The title keeps the regular14 style and changes only its colour: secondary when
                // unselected, primary when selected.
                withStyle(
                    typography.regular14.toSpanStyle().copy(
                        color = if (!selected) colors.onFragmentSecondary else colors.onFragmentPrimary
                    )
                ) {
                    append(title)
                }
                // The subtitle follows the title in brackets
                if (subtitle != null) {
                    append(" ")
                    // The subtitle uses its own style. For example, title Plan with subtitle 5 GB
                    // renders as "Plan (5 GB)" in two styles.
                    withStyle(typography.subtitle.toSpanStyle().copy(color = colors.primaryText)) {
                        append("($subtitle)")
                    }
                }
            }
            Text(highlightedText)

            // The icon lambda runs in this ColumnScope, so its content stacks under the title
            // text.
            icon?.invoke(this)
        }
        Row {
            // A selected row shows a text badge. Any other row shows a selector image whose
            // drawable depends on enabled.
            if (selected) {
                Text(
                    text = stringResource(2131886080),
                    modifier = Modifier
                        .background(colors.badgeBackground, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = colors.primaryText,
                    style = typography.label,
                )
            } else {
                Image(
                    painter = painterResource(if (enabled) 2131232028 else 2131232029),
                    contentDescription = "Selector",
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}

@Composable
fun CountryOption(
    countryCode: String,
    enabled: Boolean,
    selected: Boolean = false,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    onOptionSelected: () -> Unit,
) {
    val context = LocalContext.current
    // Both lookups are remembered with countryCode as the key, so they run again only when the
    // code changes, not on every recomposition.
    val flagRes = remember(countryCode) { FlagResources.getFlagResId(context, countryCode) }
    val countryName = remember(countryCode) { FlagResources.getCountryName(context, countryCode) }

    // Passes no subtitle and passes the flag resource as count, so the flag appears as the round
    // leading image.
    SelectableOption(countryName, null, enabled, onOptionSelected, icon, flagRes, selected)
}

@Composable
fun TextOption(
    text: String,
    subtitle: String? = null,
    enabled: Boolean,
    onOptionSelected: () -> Unit,
) {
    // count and selected keep their defaults, so a text row never has a leading image, never
    // renders as selected and always stays clickable.
    SelectableOption(text, subtitle, enabled, onOptionSelected, null)
}
