/*
 * Positions up to ten optional children of a row inside a card, taking offsets passed in through
 * the constructor; a null child is simply skipped. Horizontal centering goes through
 * HeaderMeasurePolicy.centerOffset with the card width and the child width. The mid text, subtitle
 * and bottom pair are placed only when their vertical offset is less than the container height,
 * while the other children are placed whenever they are present.
 */
package app.settings.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import com.velrato.feature_settings.presentation.ui.HeaderMeasurePolicy
import com.velrato.feature_settings.presentation.ui.LabelSpacing
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt

/** Places the optional parts of a row at precomputed offsets; rows starting below the container are skipped. */
class RowPlacementLayout(
    val startView: Placeable?,
    val startWidth: Int,
    val containerHeight: Int,
    val titleView: Placeable?,
    val startOffsetX: Int,
    val topRowOffsetY: Int,
    val topEndView: Placeable?,
    val topEndWidth: Int,
    val topEndGap: Int,
    val topEndRowOffset: Int,
    val iconView: Placeable?,
    val midTextOffsetY: Int,
    val midTextView: Placeable?,
    val subtitleOffsetY: Int,
    val subtitleView: Placeable?,
    val subEndView: Placeable?,
    val subEndOffsetY: Int,
    val bottomTextOffsetY: Int,
    val bottomStartView: Placeable?,
    val bottomStartOffsetX: Int,
    val bottomEndView: Placeable?,
    val endView: Placeable?,
    val cardWidth: Int,
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        val rowWidth = cardWidth
        val rowHeight = containerHeight

        startView?.let {
            val leftOffset = HeaderMeasurePolicy.centerOffset(rowWidth, startWidth)
            // The start view is treated as a square of side startWidth: with container height 100
            // and startWidth 40 its top is round(30.0) = 30.
            val topOffset = ((rowHeight - startWidth) / 2f).roundToInt()
            scope.place(it, leftOffset, topOffset)
        }

        titleView?.let { scope.place(it, startOffsetX, topRowOffsetY) }

        topEndView?.let {
            val rowGap = topEndWidth + topEndGap
            // Example: startOffsetX 16, topEndWidth 24, topEndGap 4 and topEndRowOffset 10 give x
            // = 16 + 28 - 10 = 34, and y sits 4 above topRowOffsetY.
            scope.place(it, startOffsetX + rowGap - topEndRowOffset, topRowOffsetY - topEndGap)
        }

        iconView?.let {
            // The icon is centered in a square of side topEndWidth anchored at the title origin; a
            // 16 px icon in a 24 px square lands 4 px in on each axis, and an icon larger than the
            // square gets a negative inset.
            val xOffset = ((topEndWidth - it.width) / 2f).roundToInt() + startOffsetX
            val yOffset = ((topEndWidth - it.height) / 2f).roundToInt() + topRowOffsetY
            scope.place(it, xOffset, yOffset)
        }

        if (midTextOffsetY < rowHeight) {
            midTextView?.let {
                val startOffset = HeaderMeasurePolicy.centerOffset(rowWidth, it.width)
                scope.place(it, startOffset, midTextOffsetY)
            }
        }

        if (subtitleOffsetY < rowHeight) {
            subtitleView?.let {
                val allowedOffset = HeaderMeasurePolicy.centerOffset(rowWidth, it.width)
                scope.place(it, allowedOffset, subtitleOffsetY)
            }
        }

        // Placed at the left edge with no check against the container height.
        subEndView?.let { scope.place(it, 0, subEndOffsetY) }

        if (bottomTextOffsetY < rowHeight) {
            bottomStartView?.let {
                val bottomOffsetY = bottomTextOffsetY
                scope.place(it, bottomStartOffsetX, bottomOffsetY)
            }

            bottomEndView?.let {
                // Without a start label, the end label starts from bottomStartOffsetX plus only
                // the spacing; with offset 16, start width 50 and spacing 8 px it sits at 74.
                val startOffsetX = bottomStartOffsetX + (bottomStartView?.width ?: 0)
                val endX = startOffsetX + with(scope) { LabelSpacing.roundToPx() }
                scope.place(it, endX, bottomTextOffsetY, 0f)
            }
        }

        endView?.let {
            val startX = HeaderMeasurePolicy.centerOffset(rowWidth, it.width)
            // Bottom-aligned: its top is the container height minus its own height, which turns
            // negative when the child is taller than the container.
            val endY = rowHeight - it.height
            scope.place(it, startX, endY)
        }
    }
}
