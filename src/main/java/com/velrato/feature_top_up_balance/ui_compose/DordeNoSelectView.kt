/*
 * Renders one selectable top-up product as a rounded card row: a period title, an optional
 * discount badge with an info tooltip, a coin amount, a price and a selector icon at the end.
 * Everything shown comes from the ProductWithCurrency passed in. The composable keeps no state
 * beyond the click handlers, the draw lambda and the tooltip state that it remembers. The caller
 * decides selection through isSelected, and both the whole row and the selector icon report taps
 * through onProductClicked with the same product. The badge tooltip is opened by showTooltipState,
 * launched in a scope remembered here.
 */
package com.velrato.feature_top_up_balance.ui_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.core.ui_compose.ui_compose.SelectedBorderDrawLambda
import com.velrato.core.ui_compose.ui_compose.SelectorIcon
import com.velrato.core_resources.formatCurrency
import com.velrato.core_resources.formatDecimal
import com.velrato.feature_top_up_balance.domain.ProductDiscount
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import kotlinx.coroutines.launch

/**
 * index only chooses the badge background, and modifier is dereferenced with !! below, so callers
 * must pass a non-null value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DordeNoSelectView(modifier: Modifier?,
    product: ProductWithCurrency,
    index: Int,
    isSelected: Boolean,
    onProductClicked: (ProductWithCurrency) -> Unit) {

    val context = LocalContext.current
    val price = product.formattedPrice
    val discountPercent = product.discountPercent
    // A discount counts only when the percent is above zero. At zero or below there is no
    // struck-through price, no discounted amount and no badge.
    val hasDiscount = discountPercent > 0
    val currency = product.currency
    val descr: String
    
    // Phone products describe their length. Exactly 12 months uses the years plural with a count
    // of 1. Any other count uses the months plural, so 6 gives the months string for 6. The
    // MultiplePhonesTopUp branch below applies the same rule.
    if (product is ProductWithCurrency.InApp.PhoneTopUp) {
        val months = product.monthCount
        descr = if (months == 12) {
            pluralStringResource(R.plurals.top_up_select_phone_years_descr,
                1,
                1)
        } else {
            val period = pluralStringResource(R.plurals.top_up_select_phone_months_descr,
                months,
                months)
            period
        }
    } else if (product is ProductWithCurrency.InApp.MultiplePhonesTopUp) {
        val months = product.monthCount
        descr = if (months == 12) {
            pluralStringResource(R.plurals.top_up_select_phone_years_descr,
                1,
                1)
        } else {
            val period = pluralStringResource(R.plurals.top_up_select_phone_months_descr,
                months,
                months)
            period
        }
    } else {
        // Any other product is always described as a single month.
        val period = pluralStringResource(R.plurals.top_up_select_phone_months_descr,
            1,
            1)
        descr = period
    }
    
    // A selected card gets a 3dp border painted with the accent gradient, and an unselected card
    // gets a 1dp solid border in the theme's cardBorder color.
    val borderWidth: Dp = if (isSelected) {
        3.dp
    } else {
        1.dp
    }
    
    val borderBrush: Brush = if (isSelected) {
        UiCommon.accentGradient
    } else {
        val colors = AppColors.LocalAppColors.current.cardBorder
        SolidColor(colors)
    }
    
    // The badge appears only for discounted in-app products whose discount is a MonthsDiscount.
    // The smart cast on product makes productDiscount readable here. The label puts the percent
    // into the resource, so 15 becomes "15%".
    val showTooltip = hasDiscount && product is ProductWithCurrency.InApp && product.productDiscount is ProductDiscount.SpDiscount.MonthsDiscount
    val displayTooltip = if (showTooltip) {
        stringResource(R.string.top_up_select_product_discount_tooltip, "$discountPercent%")
    } else {
        ""
    }
    
    // Only the card at index 2 gets the accent badge background, and every other index uses the
    // regular one.
    val selector = if (index == 2) {
        AppColors.LocalAppColors.current.badgeBackgroundAccent
    } else {
        AppColors.LocalAppColors.current.badgeBackground
    }

    // The discounted amount is formatted with 2 decimals in the product currency. It stays empty
    // without a discount, where it is never displayed.
    val coinsPrice = if (hasDiscount) {
        formatCurrency(product.priceWithDiscount, currency, 2)
    } else {
        ""
    }
    
    // With a discount the text reads formattedPrice, a space, then the discounted amount, and only
    // the first part carries the red strike-through style.
    val baseAnnotatedString: AnnotatedString = if (hasDiscount) {
        val annotatedStringBuilder = AnnotatedString.Builder()
        // The original price is shown struck through before the discounted one
        val spanStyle = SpanStyle(
            color = Color(context.getColor(R.color.appColorRed100)),
            textDecoration = TextDecoration.LineThrough
        )
        val pushStyle = annotatedStringBuilder.pushStyle(spanStyle)
        // The finally block pops the style even if append throws, so the span cannot spread onto
        // the text appended after it.
        try {
            annotatedStringBuilder.append(price)
        } finally {
            annotatedStringBuilder.pop(pushStyle)
        }
        annotatedStringBuilder.append(" ")
        annotatedStringBuilder.append(coinsPrice)
        annotatedStringBuilder.toAnnotatedString()
    } else {
        val annotatedStringBuilder = AnnotatedString.Builder()
        annotatedStringBuilder.append(price)
        annotatedStringBuilder.toAnnotatedString()
    }
    
    val roundedCornerShape20p = RoundedCornerShape(20.dp)
    
    // Order matters in this chain. The border is drawn on the 20dp rounded shape, and clip then
    // keeps the clickable ripple and padding added below inside those corners. The draw lambda is
    // remembered per isSelected, so it is rebuilt only when selection flips.
    val m = modifier!!
        .drawWithContent(remember(isSelected) { SelectedBorderDrawLambda(2, isSelected) })
        .fillMaxWidth(1f)
        .border(borderWidth, borderBrush, roundedCornerShape20p)
        .clip(roundedCornerShape20p)
    
    Row(
        modifier = m
            .clickable(onClick = remember(onProductClicked, product) {
                BottomSheetDismissListener(0, onProductClicked, product)
            })
            .padding(horizontal = 20.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all leftover width, which keeps the selector icon at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = descr,
                    color = AppColors.LocalAppColors.current.textPrimary,
                    style = EsimTextStyles.LocalTextStyles.current.title
                )
                if (showTooltip) {
                    // A persistent tooltip stays open until it is dismissed rather than hiding on
                    // its own. Its state and the coroutine scope survive recomposition.
                    val state = rememberTooltipState(isPersistent = true)
                    val scope = rememberCoroutineScope()
                    
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .background(selector, RoundedCornerShape(6.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = displayTooltip,
                            color = AppColors.LocalAppColors.current.textPrimary,
                            style = EsimTextStyles.LocalTextStyles.current.caption
                        )
                        // With focusable set to false, showing the tooltip does not move focus to
                        // it.
                        TooltipBox(
                            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(4.dp),
                            tooltip = {
                                PlainTooltip {
                                    Text(text = stringResource(R.string.top_up_select_discount_info))
                                }
                            },
                            state = state,
                            focusable = false,
                            content = {
                                // Tapping the anchor opens the tooltip
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_info),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(14.dp)
                                        .clickable { scope.launch { showTooltipState(state) } }
                                )
                            }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(2.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_coin_icon),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The coin amount formats priceCoins with formatDecimal and inserts it into the
                // euro_price string resource.
                Text(
                    text = stringResource(R.string.euro_price, formatDecimal(product.priceCoins)),
                    color = colorResource(id = R.color.general_text_color),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.sf_pro_display_semibold))
                )
                Spacer(modifier = Modifier.width(4.dp))
                // This is the price text built above, struck through and followed by the
                // discounted amount when hasDiscount is true.
                Text(
                    text = baseAnnotatedString,
                    color = colorResource(id = R.color.general_text_color),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.sf_pro_display_semibold))
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        SelectorIcon(
            modifier = null,
            onClick = remember(product, onProductClicked) {
                BottomSheetDismissListener(1, onProductClicked, product)
            },
            isSelected = isSelected
        )
    }
}
