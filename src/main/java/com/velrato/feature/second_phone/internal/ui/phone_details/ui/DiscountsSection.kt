/*
 * Draws a discount card in Compose: an optional uppercase title, then a rounded panel with an
 * optional personal discount row, an optional long-term color badge and a coupon row, then an
 * optional footnote. CouponSection bundles its four callbacks into DiscountInputCallbacks, and
 * CouponRowContent picks one of three coupon rows from CouponState. In the editing row, local
 * text-field state and a CouponEditor history match typed text against the code that comes back
 * through input.code. Echoed values therefore leave the cursor alone, while outside changes
 * replace the text. Shared layout sizes are top-level values at the end.
 */
package com.velrato.feature.second_phone.internal.ui.phone_details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velrato.feature.second_phone.R
import app.discount3.CouponEditor
import app.discount3.DiscountInputCallbacks
import coupons.CouponInput
import app.discount.model.CouponState
import discounts.CouponsUiState
import app.discount.model.DiscountRowUiState
import discounts.LongTermDiscountUiState
import theme.LocalEsimColors
import theme.LocalEsimTypography

@Composable
fun CouponSection(
    state: CouponsUiState,
    onCouponRowClick: () -> Unit,
    onCouponChanged: (String) -> Unit,
    onCouponFocusChanged: (Boolean) -> Unit,
    onApplyCoupon: () -> Unit,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
) {
    // When the state is hidden nothing is emitted, so no callbacks are built and the section takes
    // no space.
    if (!state.isVisible) return
    val callbacks = DiscountInputCallbacks(
        onCouponRowClick = onCouponRowClick,
        onCouponChanged = onCouponChanged,
        onCouponFocusChanged = onCouponFocusChanged,
        onApplyCoupon = onApplyCoupon
    )
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (showTitle) {
            Text(
                text = stringResource(id = R.string.domain_util_discount).uppercase(),
                style = LocalEsimTypography.current.regular12,
                color = LocalEsimColors.current.textSecondary,
            )
        }
        // The inner panel is clipped to 20dp corners before the background is drawn, so the fill
        // follows the rounded shape, and the 12dp padding sits inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(LocalEsimColors.current.bgPrimary)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each optional row brings its own divider, so the coupon row is always last and never
            // has a divider after it.
            state.personal?.let {
                DiscountLevelRow(it)
                Divider()
            }
            state.longTerm?.let {
                ColorBadge(it)
                Divider()
            }
            CouponRowContent(
                couponState = state.coupon,
                callbacks = callbacks
            )
        }
        if (state.showFootnote) {
            Text(
                text = stringResource(R.string.discount_input_discount_info),
                modifier = Modifier.fillMaxWidth(),
                style = LocalEsimTypography.current.regular14,
                color = LocalEsimColors.current.textSecondary,
            )
        }
    }
}

@Composable
private fun DiscountLevelRow(
    row: DiscountRowUiState,
) {
    ContentBox {
        DiscountRowText(row)
    }
}

@Composable
private fun PainterIcon(
    iconRes: Painter,
    iconSize: Dp = 20.dp,
    boxWidth: Dp = 30.dp
) {
    // The box height is always largeSize whatever iconSize is, which matches ContentBox's minimum
    // row height.
    Box(
        modifier = Modifier
            .size(width = boxWidth, height = largeSize)
            .clip(RoundedCornerShape(8.dp))
            .background(LocalEsimColors.current.bgPrimary),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = iconRes,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = LocalEsimColors.current.iconPrimary,
        )
    }
}

@Composable
private fun CouponIcon() {
    // The box is startPadding (32dp) wide instead of the 30dp default, and error text offsets are
    // computed from that width.
    PainterIcon(painterResource(R.drawable.ec_icon_flight), boxWidth = startPadding)
}

@Composable
private fun ColorBadge(row: LongTermDiscountUiState) {
    // Accepts "RRGGBB" or "AARRGGBB" (optionally prefixed with '#'); six digits get an opaque alpha
    val parsedColor = row.color?.let { hex ->
        val digits = hex.trim().removePrefix("#")
        // toLongOrNull gives null for anything that is not hex, so bad input falls back below; for
        // example "#00FF00" gives digits "00FF00", length 6, and OR with 0xFF000000 yields
        // 0xFF00FF00, an opaque color.
        val value = digits.toLongOrNull(16)
        when {
            value == null -> null
            digits.length == 6 -> Color(value or 0xFF000000L)
            digits.length == 8 -> Color(value)
            else -> null
        }
    }
    // A null or unparsable color falls back to iconPrimary, so the badge is always drawn.
    val badgeColor = parsedColor ?: LocalEsimColors.current.iconPrimary
    ContentBox {
        Box(
            Modifier
                .size(startPadding)
                .clip(RoundedCornerShape(8.dp))
                .background(badgeColor)
        )
    }
}

@Composable
private fun Divider() {
    // The divider is inset 38dp from the start and is 1dp thick.
    HorizontalDivider(
        modifier = Modifier.padding(start = topPadding),
        thickness = 1.dp,
        color = LocalEsimColors.current.borderSecondary
    )
}

@Composable
private fun ContentBox(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Every row is at least largeSize (44dp) tall even with short content, with children centered
    // vertically and 8dp apart.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = largeSize),
        horizontalArrangement = Arrangement.spacedBy(smallSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Composable
private fun AppliedCouponRow(
    couponState: CouponState.CouponAttached,
    onClick: () -> Unit
) {
    ContentBox {
        CouponIcon()
        // The weighted Box takes the rest of the row width and is the only clickable area here,
        // routed to onCouponRowClick.
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onClick)
        )
    }
}

@Composable
private fun DiscountRowText(row: DiscountRowUiState) {
    Column(
        horizontalAlignment = Alignment.End,
    ) {
        // When isWinning is true both lines use textSuccess; otherwise the value uses
        // textSecondary and the mark uses textTertiary.
        Text(
            text = row.valueText,
            style = LocalEsimTypography.current.regular16,
            color = if (row.isWinning) {
                LocalEsimColors.current.textSuccess
            } else {
                LocalEsimColors.current.textSecondary
            },
        )
        Text(
            text = row.markText,
            style = LocalEsimTypography.current.regular13,
            color = if (row.isWinning) {
                LocalEsimColors.current.textSuccess
            } else {
                LocalEsimColors.current.textTertiary
            },
        )
    }
}

@Composable
private fun CouponRowContent(
    couponState: CouponState,
    callbacks: DiscountInputCallbacks
) {
    // The empty and attached states both send taps to onCouponRowClick, and only the editing state
    // receives the full callbacks.
    when (couponState) {
        CouponState.CouponEmpty -> {
            CouponInputRow(
                onClick = callbacks.onCouponRowClick
            )
        }

        is CouponState.CouponEditing -> {
            CouponEditingRow(
                input = couponState.input,
                isApplyEnabled = couponState.canApply,
                callbacks = callbacks
            )
        }

        is CouponState.CouponAttached -> {
            AppliedCouponRow(
                couponState = couponState,
                onClick = callbacks.onCouponRowClick
            )
        }
    }
}

@Composable
private fun CouponInputRow(
    onClick: () -> Unit
) {
    // The whole row is clickable and exposed with the Button role for accessibility services.
    ContentBox(
        modifier = Modifier.clickable(role = Role.Button, onClick = onClick)
    ) {
        CouponIcon()
    }
}

@Composable
private fun CouponEditingRow(
    input: CouponInput,
    isApplyEnabled: Boolean,
    callbacks: DiscountInputCallbacks
) {
    // These remembered values survive recomposition but are lost when the editing row leaves
    // composition, so the field then starts again from input.code with the cursor at the end.
    val focusRequester = remember { FocusRequester() }
    val hasFocus = remember { mutableStateOf(false) }
    val textFieldValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = input.code,
                selection = TextRange(input.code.length)
            )
        )
    }
    // CouponEditor keeps the last code seen from input and a history of texts typed locally that
    // have not yet come back.
    val couponEditor = remember { CouponEditor(input.code) }
    val value = input.code
    // This runs during composition whenever input.code differs from the last code seen.
    if (value != couponEditor.code) {
        couponEditor.code = value

        // A code found in history is an echo of typing, so entries up to and including it are
        // dropped; with history [a, ab, abc] and "ab" arriving, index 1 gives two removals and
        // leaves [abc], and the field and cursor stay untouched.
        val index = couponEditor.history.indexOf(value)
        if (index >= 0) {
            // backtrack to the value state recorded in history
            repeat(index + 1) { couponEditor.history.removeFirst() }
        } else { // this is a different text that was not in history, e.g. inserted programmatically
            // A code not in history came from elsewhere, so history is reset and the field text is
            // replaced with the cursor at the end, unless the field already shows it.
            couponEditor.history.clear()
            if (textFieldValue.value.text != value) {
                textFieldValue.value = TextFieldValue(
                    text = input.code,
                    selection = TextRange(input.code.length)
                )
            }
        }
    }

    // With Unit as the key, focus is requested once, when the row enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    val textColor = LocalEsimColors.current.textSuccess
    val textStyle = LocalEsimTypography.current.regular16
    Column {
        ContentBox {
            CouponIcon()
            // The field is single-line with a Done action, and Done calls onApplyCoupon only if
            // canApply was true at the last composition.
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = { newValue ->
                    if (newValue.text != textFieldValue.value.text) {
                        // Only real text changes are recorded and reported, and each is added to
                        // history first so its later echo is recognised; cursor-only changes just
                        // update the local value.
                        couponEditor.history.addLast(newValue.text)
                        callbacks.onCouponChanged(newValue.text)
                    }
                    textFieldValue.value = newValue
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Focus is reported only when it changes, so repeated callbacks with the
                        // same focus state do not reach the caller.
                        if (hasFocus.value != it.isFocused) {
                            hasFocus.value = it.isFocused
                            callbacks.onCouponFocusChanged(it.isFocused)
                        }
                    },
                textStyle = textStyle.copy(color = textColor),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (isApplyEnabled) callbacks.onApplyCoupon() }),
                singleLine = true,
            )
        }
        // The error text is inset startPadding + smallSpacing (32 + 8 = 40dp), which lines it up
        // with the start of the text field after the icon box and row spacing.
        input.error?.let { error ->
            Text(
                text = error,
                modifier = Modifier.padding(start = startPadding + smallSpacing, top = 4.dp),
                style = LocalEsimTypography.current.regular13,
                color = LocalEsimColors.current.textError,
            )
        }
    }
}

/**
 * These dimensions are shared by the row, icon, divider and error-text layouts above.
 */
val largeSize = 44.dp
val smallSpacing = 8.dp
val topPadding = 38.dp
val startPadding = 32.dp
val lowerRow = DiscountRowUiState("10%", "Lower", false)
val bestDealRow = DiscountRowUiState("10%", "Best deal", true)
val appliedRow = DiscountRowUiState("10%", "Applied", true)
