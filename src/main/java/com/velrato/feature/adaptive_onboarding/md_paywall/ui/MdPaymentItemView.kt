/*
 * Renders one eSIM bundle as a paywall card in Compose. The card has a flag and region header,
 * label and value rows for data, validity and coverage, an optional extra-country line, an
 * optional discount row, and a total price. MdPaymentItem builds every display string first from
 * the bundle and the optional coupon discount, then lays them out and hands each label and value
 * line to LabeledRow. The three click callbacks go to the matching LabeledRow, which draws a
 * chevron only when it has a callback. When a discount exists, the original price is struck
 * through and shown next to the price that applies.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui_compose.SimCardShape
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.applyDiscount
import com.velrato.core_resources.formatCount
import com.velrato.core_resources.formatCurrency
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.EsimBundleType
import com.velrato.rep_plans.getFlagResId
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Owns no state. Every value is recomputed from bundle and promocodeDiscount on recomposition, and
 * taps are only forwarded to the caller's callbacks.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MdPaymentItem(
    bundle: EsimBundle,
    promocodeDiscount: Coupon.Discount?,
    onBundleCountriesClick: () -> Unit,
    onBundleDurationClick: () -> Unit,
    onBundleDataClick: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val colors = AppColors.LocalAppColors.current
    val textStyles = EsimTextStyles.LocalTextStyles.current

    val countryName = FlagCountryMapper.getRegionNameDefault(context, code = bundle.isoName2)
    // Worldwide bundles show the Unlimited string instead of a formatted dataAmount. The same flag
    // also replaces the day count with the worldwide string.
    val dataValue = if (bundle.isWorldwide) stringResource(R.string.Unlimited)
        else formatCount(context, bundle.dataAmount)
    val durationValue = if (bundle.isWorldwide) stringResource(R.string.worldwide) else pluralStringResource(R.plurals.days, bundle.duration, bundle.duration)
    // Local bundles always show the local label, whatever the countries list holds. Other types
    // use the list size as both the plural quantity and the shown number, so three countries picks
    // the plural form and prints 3.
    val countriesValue = if (bundle.bundleType == EsimBundleType.Local) stringResource(R.string.local)
        else pluralStringResource(R.plurals.countries, bundle.countries.size, bundle.countries.size)

    val formattedPrice = formatCurrency(bundle.price, bundle.currency, 2)
    // Null when there is no discount or it carries no percent. The discount is applied to the raw
    // price before formatting, so rounding to two decimals happens once, on the final amount.
    val discountedPrice = promocodeDiscount?.percent?.let { percent -> formatCurrency(applyDiscount(bundle.price, percent), bundle.currency, 2) }

    val shape = RoundedCornerShape(20.dp)

    // With no start or end given, the gradient runs from the top-left corner to the bottom-right
    // corner. The border therefore fades in from transparent to blue across the card.
    val borderBrush: Brush = Brush.linearGradient(
        listOf(Color.Transparent, Color(0xFF0856E3))
    )

    // Background and border are applied before padding, so both follow the full rounded card and
    // the 16dp padding only insets the content.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .fillMaxWidth()
            .background(colors.cardBackground, shape)
            .border(1.dp, borderBrush, shape)
            .padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(bottom = 4.dp)
        ) {
            // Local bundles crop their flag to fill the 40 by 26 area, and other types fit inside
            // it. The white background comes after the clip, so it only fills the SIM-card shape.
            GlideImage(
                model = bundle.getFlagResId(context),
                contentDescription = null,
                contentScale = if (bundle.bundleType == EsimBundleType.Local) ContentScale.Crop else ContentScale.Fit,
                modifier = Modifier
                    .size(width = 40.dp, height = 26.dp)
                    .clip(SimCardShape())
                    .background(Color.White, RectangleShape),
            )
            Text(
                text = countryName,
                style = textStyles.semibold22,
                color = colors.textPrimary,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            )
        }
        LabeledRow(
            title = stringResource(R.string.data),
            valueText = dataValue,
            onClick = onBundleDataClick,
        )
        LabeledRow(
            title = stringResource(R.string.validity),
            valueText = durationValue,
            onClick = onBundleDurationClick,
        )
        LabeledRow(
            title = stringResource(R.string.available_for),
            valueText = countriesValue,
            onClick = onBundleCountriesClick,
        )
        // Drawn only when the bundle has an extra country code. That code supplies both the round
        // flag and the region name.
        bundle.extraCountryCode?.let { extraCountryCode ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.included_countries),
                    style = textStyles.regular16,
                    color = colors.textPrimary,
                    modifier = Modifier.weight(1f),
                )
                Image(
                    painter = painterResource(id = FlagCountryMapper.getFlagResId(context, extraCountryCode)),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                Text(
                    text = FlagCountryMapper.getRegionNameDefault(context, code = extraCountryCode),
                    style = textStyles.semibold16,
                    color = colors.textPrimary,
                )
            }
        }
        // This row gets no onClick, so LabeledRow draws no chevron and a tap on the value does
        // nothing.
        if (promocodeDiscount != null) {
            LabeledRow(
                title = stringResource(R.string.discount_),
                valueText = "- ${promocodeDiscount.percent}%",
                color = colors.textAccent,
            )
        }
        HorizontalDivider(thickness = Dp.Hairline, color = colors.divider)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            Text(
                text = stringResource(R.string.total),
                style = textStyles.regular16,
                color = colors.textPrimary,
                modifier = Modifier.weight(1f)
            )
            // Any non-null discount strikes through the original price, even if its percent is
            // null.
            if (promocodeDiscount != null) {
                val discountPriceStyle = textStyles.regular20.copy(
                    textDecoration = TextDecoration.LineThrough
                )
                Text(
                    text = formattedPrice,
                    style = discountPriceStyle,
                    color = colors.textSecondary,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
            // Falls back to the plain price when discountedPrice is null. This happens when there
            // is no discount, or when the discount has no percent.
            val priceToShow = discountedPrice ?: formattedPrice
            Text(
                text = priceToShow,
                style = textStyles.semibold20,
                color = colors.textPrimary,
            )
        }
    }
}


/**
 * The default color is read from the composition local at the call site, and it only tints the
 * value text. The title always uses textPrimary.
 */
@Composable
fun LabeledRow(title: String, valueText: String, color: Color = AppColors.LocalAppColors.current.textPrimary, onClick: (()->Unit)? = null) {
    val colors = AppColors.LocalAppColors.current
    val textStyles = EsimTextStyles.LocalTextStyles.current
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = textStyles.regular16,
            color = colors.textPrimary,
            modifier = Modifier.weight(1f)
        )
        // The value part is clickable even when onClick is null, and then a tap does nothing.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickable { onClick?.invoke() }
        ) {
            Text(
                text = valueText,
                style = textStyles.semibold16,
                color = color,
            )
            // The chevron appears only when a callback is given.
            if (onClick != null) {
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                )
            }
        }
    }
}
