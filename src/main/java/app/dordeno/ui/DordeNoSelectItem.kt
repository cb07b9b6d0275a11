/*
 * Renders one selectable plan row from a DordeNoSelectUiState: a month label with an optional
 * discount badge and info tooltip, a coin price line, a money price, and a radio button on the
 * right. The row keeps no selection state of its own. Both the whole row and the radio button pass
 * the unchanged state back through onClick, so the caller decides what is selected and supplies a
 * new state. The isSelected flag drives the border width, the border brush and a faint shaded
 * backdrop. The only local state is the tooltip state and the coroutine scope used to open it.
 */
package app.dordeno.ui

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.R
import app.esim.theme.EsimTypography
import app.esim.theme.EsimColorDefaults
import app.format.formatCoins
import app.ui.compose5.BrushPalette
import app.ui.components.SelectRadioButton

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DordeNoSelectItem(
    state: DordeNoSelectUiState,
    onClick: (DordeNoSelectUiState) -> Unit,
    modifier: Modifier,
) {
    // This scope is needed because TooltipState.show() is a suspend function, and it is launched
    // from the info icon's click handler.
    val coroutineScope = rememberCoroutineScope()
    var colors = EsimColorDefaults.localColors.current
    var typography = EsimTypography.LocalTypography.current

    val shape = RoundedCornerShape(20.dp)
    // A selected row gets a 3dp border drawn with the shared selection brush, and an unselected
    // row gets a 1dp solid border in the theme border colour.
    val borderWidth = if (state.isSelected) 3.dp else 1.dp
    val borderBrush: Brush = if (state.isSelected) BrushPalette.selectionBorder else SolidColor(colors.border)
    // The badge background switches between the theme's critical and accent colours; only the flag
    // decides this, not the size of the discount.
    val badgeColor = if (state.isDiscountBadgeCritical) colors.critical else colors.accent

    // With a discount the full price is shown struck through before the discounted one.
    val priceText = remember(state.hasDiscount, state.fullPriceFormatted, state.discountedPriceFormatted, colors) {
        // The colours are part of the remember keys so a theme change rebuilds the styled string.
        // For example, a full price "10" and a discounted price "8" give "10 8", with "10" struck
        // through.
        if (state.hasDiscount) {
            buildAnnotatedString {
                withStyle(SpanStyle(color = colors.textDisabled, textDecoration = TextDecoration.LineThrough)) {
                    append(state.fullPriceFormatted)
                }
                append(" ")
                append(state.discountedPriceFormatted)
            }
        } else {
            buildAnnotatedString {
                append(state.fullPriceFormatted)
            }
        }
    }

    Row(
        modifier = modifier
            .drawBehind {
                // The shade is 8% black with the same 20dp corner radius as the border shape. It
                // is drawn only while the row is selected.
                if (state.isSelected) {
                    drawRoundRect(
                        color = Color.Black.copy(alpha = 0.08f),
                        cornerRadius = CornerRadius(20.dp.toPx()),
                    )
                }
            }
            .fillMaxWidth(1f)
            .border(borderWidth, borderBrush, shape)
            .clip(shape)
            .clickable(onClick = { onClick(state) })
            .padding(horizontal = 20.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f makes this column take all the width left over, which keeps the radio
        // button pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val monthCount = state.monthCount
                // A twelve-month plan is labelled as a single year.
                val monthText = if (monthCount == 12) {
                    // Both the plural quantity and the format argument are fixed at 1, so this
                    // branch never looks at monthCount.
                    pluralStringResource(2131755027, 1, 1)
                } else {
                    // monthCount serves as both the plural quantity and the formatted number. For
                    // example, 3 selects the resource's form for 3 and substitutes 3 into it.
                    pluralStringResource(2131755025, monthCount, monthCount)
                }
                Text(
                    text = monthText,
                    color = colors.textPrimary,
                    style = typography.title,
                )
                if (state.discountLabelVisible) {
                    // A persistent tooltip stays on screen until it is dismissed instead of
                    // closing after a timeout.
                    val tooltipState = rememberTooltipState(isPersistent = true)
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .background(badgeColor, RoundedCornerShape(6.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The percent sign is added before the value goes into the string
                        // resource, so 15 becomes "15%".
                        Text(
                            text = stringResource(2131886631, "${state.discountPercent}%"),
                            color = colors.textPrimary,
                            style = typography.badge,
                        )
                        // With user input disabled the box does not open on its own gestures. The
                        // tooltip appears only when the icon's click handler launches show().
                        TooltipBox(
                            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(4.dp),
                            tooltip = {
                                PlainTooltip {
                                    Text(text = stringResource(R.string.sub_top_up_discount_hint))
                                }
                            },
                            state = tooltipState,
                            enableUserInput = false,
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = null,
                                tint = colors.textPrimary,
                                modifier = Modifier
                                    .size(14.dp)
                                    .clickable { coroutineScope.launch { tooltipState.show() } },
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified leaves the drawable in its own colours instead of tinting it.
                Icon(
                    painter = painterResource(2131231673),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.Unspecified,
                )
                Spacer(Modifier.width(4.dp))
                // The raw Double is first turned into text by formatCoins and then placed into the
                // string resource.
                Text(
                    text = stringResource(2131886659, formatCoins(state.priceCoins)),
                    color = colors.textSecondary,
                    style = typography.body,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = priceText,
                    color = colors.textSecondary,
                    style = typography.body,
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // The radio button calls the same onClick as the row, so tapping either one reports the
        // same state.
        SelectRadioButton(
            selected = state.isSelected,
            onClick = { onClick(state) },
        )
    }
}
