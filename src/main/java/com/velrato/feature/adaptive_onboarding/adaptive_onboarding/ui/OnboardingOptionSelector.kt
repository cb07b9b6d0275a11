/*
 * Draws the selectable option rows used in adaptive onboarding. One shared row composable renders
 * a rounded, bordered card with an optional leading icon, a styled title and subtitle, an optional
 * trailing slot, and a selector icon or sold-out badge on the right. Two thin wrappers feed it:
 * one looks up a flag and region name from a country code, and the other passes plain text. The
 * caller owns selection state, and the row only reflects `selected` and reports taps through its
 * callback.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.core_resources.FlagCountryMapper

/**
 * When disabled, the row ignores clicks, greys its title and shows a sold-out badge instead of the
 * selector icon.
 */
@Composable
fun OptionSelectorRow(
    title: String,
    subtitle: String?,
    selected: Boolean,
    onClick: () -> Unit,
    trailing: (@Composable ColumnScope.() -> Unit)?,
    @DrawableRes iconRes: Int? = null,
    isDisabled: Boolean = false
) {
    val colors = AppColors.LocalAppColors.current
    val textStyles = EsimTextStyles.LocalTextStyles.current
    val shape = RoundedCornerShape(20.dp)
    // Only a row that is both selected and enabled gets the accent gradient border, so a selected
    // but disabled row keeps the plain border color.
    val borderBrush = if (selected && !isDisabled) UiCommon.accentGradient else SolidColor(colors.borderPrimary)

    Row(
        modifier = Modifier
            .drawBehind {
                // Light highlight behind a selected option
                if (selected) drawRect(Color.White.copy(alpha = 0.05f))
            }
            .fillMaxWidth()
            .border(2.dp, borderBrush, shape)
            .clip(shape)
            .clickable(enabled = !isDisabled) { onClick() }
            .padding(horizontal = 20.dp, vertical = if (trailing != null) 9.5.dp else 18.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no icon the title starts at the left padding, because nothing takes the 24dp icon
        // plus 8dp gap.
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }

        // The weighted column takes all width left after the icon and the selector, so long titles
        // wrap instead of pushing the selector off the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        textStyles.semibold18.toSpanStyle()
                            .copy(color = if (!isDisabled) colors.textPrimary else colors.textDisabled)
                    ) { append(title) }
                    // With title "Japan" and subtitle "Popular", the text reads "Japan (Popular)",
                    // with the part in parentheses in regular weight and secondary color.
                    subtitle?.let {
                        append(" ")
                        withStyle(textStyles.regular18.toSpanStyle().copy(color = colors.textSecondary)) {
                            append("($it)")
                        }
                    }
                }
            )
            // The trailing content runs in this column's scope, so anything it emits stacks below
            // the title.
            trailing?.invoke(this)
        }

        Row {
            if (isDisabled) {
                Text(
                    text = stringResource(R.string.sold_out),
                    modifier = Modifier
                        .background(color = colors.badgeBackground, shape = RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = colors.textSecondary,
                    style = textStyles.longTextRegular16
                )
            } else {
                Image(
                    painter = painterResource(
                        if (selected) R.drawable.ic_select else R.drawable.ic_deselect
                    ),
                    contentDescription = "Selector",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

@Composable
fun CountryOptionSelector(
    countryCode: String,
    selected: Boolean,
    isDisabled: Boolean = false,
    trailing: (@Composable ColumnScope.() -> Unit)? = null,
    onOptionSelected: () -> Unit
) {
    val context = LocalContext.current
    // Both lookups are remembered per country code, so they run again only when the code changes,
    // not on every recomposition.
    val flagResId = remember(countryCode) {
        FlagCountryMapper.getFlagResId(context, countryCode)
    }
    val countryName = remember(countryCode) {
        FlagCountryMapper.getRegionNameDefault(context, countryCode)
    }
    OptionSelectorRow(
        title = countryName,
        subtitle = null,
        selected = selected,
        onClick = onOptionSelected,
        trailing = trailing,
        iconRes = flagResId,
        isDisabled = isDisabled
    )
}

/**
 * This variant is always enabled and has no icon or trailing slot, so the right side always shows
 * the selected or deselected icon.
 */
@Composable
fun TextOptionSelector(
    text: String,
    subtitle: String? = null,
    selected: Boolean,
    onOptionSelected: () -> Unit
) {
    OptionSelectorRow(
        title = text,
        subtitle = subtitle,
        selected = selected,
        onClick = onOptionSelected,
        trailing = null
    )
}
