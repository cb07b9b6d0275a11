package app.balance.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import app.util.maxWidthOf

class BalanceBarMeasurePolicy(
    val onContentWidthMeasured: (Int) -> Unit,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // first throws when no child has the id, so every id looked up below must be present.
        fun find(id: String): Measurable = measurables.first { it.layoutId == id }

        // Children get min width 0, the parent's max width and unbounded height.
        val measureWidth = Constraints(maxWidth = constraints.maxWidth)
        val closeBtn = find("close").measure(measureWidth)
        val imageV = find("image").measure(measureWidth)
        val arrowV = find("arrow").measure(measureWidth)
        val balCoinV = find("balanceCoin").measure(measureWidth)
        val balanceV = find("balance").measure(measureWidth)
        val reqCoinV = find("requiredCoin").measure(measureWidth)
        val reqV = find("required").measure(measureWidth)
        val topUpV = find("topUp").measure(measureWidth)

        val hp = HorizontalPadding.roundToPx()
        val arrowPadding = ArrowHorizontalPadding.roundToPx()
        val spacX = CoinSpacing.roundToPx()
        val coinTotal = balCoinV.width + spacX + balanceV.width
        val reqTotal = reqCoinV.width + spacX + reqV.width
        // Arrow area width: the arrow plus both paddings on each side, e.g. hp 16, arrowPadding 8, arrow 24
        // gives 72.
        val arrowAreaW = hp + arrowPadding + arrowV.width + hp + arrowPadding
        val textPadding = TextHorizontalPadding.roundToPx()
        val minWidth = MinContentWidth.roundToPx()
        // Both columns take the wider pair's width, so the arrow stays centred: 72 + max(60, 80) *
        // 2 = 232.
        val mainContentW = arrowAreaW + maxOf(coinTotal, reqTotal) * 2
        val contentWidth = maxWidthOf(
            intArrayOf(mainContentW, imageV.width, CloseButtonMargin.roundToPx() + closeBtn.width),
            minWidth,
        )
        // Reports the content width computed above, before the final width is chosen.
        onContentWidthMeasured(contentWidth)

        // Use a fixed width as given; otherwise fit the content into the allowed range.
        val adaptiveWidth = if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            // Title width is capped so it plus both paddings fits maxWidth. The result is at least
            // the content and top-up widths, then clamped to the constraints.
            val titlePx = find("text").maxIntrinsicWidth(Int.MAX_VALUE)
            val textPaddings = textPadding * 2
            val maxTitleWidth = constraints.maxWidth - textPaddings
            maxOf(contentWidth, maxOf(titlePx.coerceAtMost(maxTitleWidth) + textPaddings, topUpV.width))
                .coerceIn(constraints.minWidth, constraints.maxWidth)
        }

        // Each column gets half of what the arrow area leaves. The clamp keeps fixedWidth from
        // getting a negative value on narrow widths.
        val halfRemaining = (adaptiveWidth - arrowAreaW) / 2
        val halfWidth = halfRemaining.coerceAtLeast(0)
        // This is the only measure of "text"; the earlier intrinsic query does not count as one.
        val titleV = find("text").measure(Constraints.fixedWidth((adaptiveWidth - textPadding * 2).coerceAtLeast(0)))
        val balLblV = find("balanceLabel").measure(Constraints.fixedWidth(halfWidth))
        val reqLblV = find("requiredLabel").measure(Constraints.fixedWidth(halfWidth))
        val divV = find("divider").measure(Constraints.fixed(adaptiveWidth, DividerThickness.roundToPx()))

        // Vertical positions
        val imgGapPx = ImageTopPadding.roundToPx()
        val afterImage = imageV.height + imgGapPx + ImageBottomPadding.roundToPx()
        val textBottom = titleV.height + afterImage
        val afterTitle = TextBottomPadding.roundToPx() + textBottom
        val balLabelBottom = afterTitle + balLblV.height

        // Horizontal positions
        val arrowX = hp + halfWidth + arrowPadding
        val reqColX = arrowX + arrowV.width + arrowPadding

        val balanceY = LabelBottomPadding.roundToPx() + balLabelBottom
        val balBottom = balanceY + balanceV.height
        val reqLabelBottom = afterTitle + reqLblV.height
        val reqY = LabelBottomPadding.roundToPx() + reqLabelBottom
        val balColX = centeredPosition(hp, halfWidth, coinTotal)
        val reqCoinX = centeredPosition(reqColX, halfWidth, reqTotal)
        val coinOffset = CoinBottomPadding.roundToPx()

        // Divider and top-up button below the balance column
        val dividerY = DividerTopPadding.roundToPx() + balBottom
        val divBottom = dividerY + divV.height
        val topUpY = TopUpTopPadding.roundToPx() + divBottom
        val topUpBottom = topUpY + topUpV.height
        val totalHeight = BottomPadding.roundToPx() + topUpBottom

        return layout(adaptiveWidth, totalHeight) {
            // Inset by CloseButtonMargin from the top and end edges; placeRelative mirrors x in
            // right-to-left layouts.
            closeBtn.placeRelative(
                x = adaptiveWidth - CloseButtonMargin.roundToPx() - closeBtn.width,
                y = CloseButtonMargin.roundToPx(),
            )
            imageV.placeRelative(x = centeredPosition(0, adaptiveWidth, imageV.width), y = imgGapPx)
            titleV.placeRelative(x = textPadding, y = afterImage)
            balLblV.placeRelative(x = hp, y = afterTitle)
            arrowV.placeRelative(x = arrowX, y = ArrowTopPadding.roundToPx() + balLabelBottom)
            reqLblV.placeRelative(x = reqColX, y = afterTitle)
            // The coin's bottom sits coinOffset above the balance text's bottom.
            balCoinV.placeRelative(x = balColX, y = balBottom - coinOffset - balCoinV.height)
            balanceV.placeRelative(x = balColX + balCoinV.width + spacX, y = balanceY)
            reqCoinV.placeRelative(x = reqCoinX, y = reqV.height + reqY - coinOffset - reqCoinV.height)
            reqV.placeRelative(x = reqCoinX + reqCoinV.width + spacX, y = reqY)
            divV.placeRelative(x = 0, y = dividerY)
            topUpV.placeRelative(x = centeredPosition(0, adaptiveWidth, topUpV.width), y = topUpY)
        }
    }
}

/*
 * The dialog's spacings (InsufficientBalanceDialog.kt declares them; nothing else reads them) under the names this
 * policy reads. Which spacing is which is read from the layout: the close button's 12dp inset, the 24dp column and
 * 21dp title side paddings, 12dp beside the arrow, the header image 24dp from the top and 21dp above the title,
 * 20dp above the labels, 15dp from a label to its value, the 4dp gaps of coin, arrow and divider, a 1dp divider,
 * 30dp above the top-up button and below it, at least the 240dp dialog width.
 */
private val CloseButtonMargin = SPACING_SMALL
private val HorizontalPadding = SPACING_LARGE
private val TextHorizontalPadding = SPACING_MEDIUM
private val ArrowHorizontalPadding = SPACING_SMALL
private val ImageTopPadding = HEADER_TOP_SPACING
private val ImageBottomPadding = SPACING_MEDIUM
private val TextBottomPadding = LABEL_SPACING
private val LabelBottomPadding = VALUE_SPACING
private val CoinSpacing = COIN_SPACING
private val CoinBottomPadding = ICON_GAP
private val ArrowTopPadding = ARROW_GAP
private val DividerTopPadding = DIVIDER_GAP
private val DividerThickness = BORDER_WIDTH
private val TopUpTopPadding = BUTTON_TOP_SPACING
private val BottomPadding = SPACING_EXTRA_LARGE
private val MinContentWidth = DIALOG_WIDTH
