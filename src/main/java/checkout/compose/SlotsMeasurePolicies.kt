package checkout.compose

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/** Width a row can use: the bound, or as wide as its children want when unbounded. */
private fun Constraints.available(): Int = if (hasBoundedWidth) maxWidth else Constraints.Infinity

private fun Placeable?.widthOrZero(): Int = this?.width ?: 0

private fun Placeable?.heightOrZero(): Int = this?.height ?: 0

private fun Measurable.measureUpTo(width: Int): Placeable =
    measure(Constraints(minWidth = 0, maxWidth = width.coerceAtLeast(0)))

/**
 * Two slots in one row: leading at the start edge, trailing at the end edge, at least [spacing]
 * apart. The emphasized slot is measured first and keeps its full width; the other one gets what
 * is left (and wraps). By default the trailing slot (a value) is emphasized; [emphasizeLeft] gives
 * the leading slot priority. Texts share a baseline when both have one, else they are centred.
 */
class PairedSlotsMeasurePolicy(
    private val spacing: Dp,
    private val emphasizeLeft: Boolean,
) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        val gap = spacing.roundToPx()
        val maxWidth = constraints.available()
        val leadingMeasurable = measurables.getOrNull(0)?.firstOrNull()
        val trailingMeasurable = measurables.getOrNull(1)?.firstOrNull()
        val leading: Placeable?
        val trailing: Placeable?
        if (emphasizeLeft) {
            leading = leadingMeasurable?.measureUpTo(maxWidth)
            trailing = trailingMeasurable?.measureUpTo(remaining(maxWidth, leading.widthOrZero() + gap))
        } else {
            trailing = trailingMeasurable?.measureUpTo(maxWidth)
            leading = leadingMeasurable?.measureUpTo(remaining(maxWidth, trailing.widthOrZero() + gap))
        }
        val contentWidth = leading.widthOrZero() + gap + trailing.widthOrZero()
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth
        else maxOf(constraints.minWidth, contentWidth)
        val rowHeight = maxOf(leading.heightOrZero(), trailing.heightOrZero())
        val leadingBaseline = leading?.get(FirstBaseline) ?: AlignmentLine.Unspecified
        val trailingBaseline = trailing?.get(FirstBaseline) ?: AlignmentLine.Unspecified
        val byBaseline = leadingBaseline != AlignmentLine.Unspecified &&
            trailingBaseline != AlignmentLine.Unspecified
        val baseline = maxOf(leadingBaseline, trailingBaseline)
        val leadingY = if (byBaseline) baseline - leadingBaseline else (rowHeight - leading.heightOrZero()) / 2
        val trailingY = if (byBaseline) baseline - trailingBaseline else (rowHeight - trailing.heightOrZero()) / 2
        val height = maxOf(
            constraints.minHeight,
            leadingY + leading.heightOrZero(),
            trailingY + trailing.heightOrZero(),
        )
        return layout(width, height) {
            leading?.placeRelative(0, leadingY)
            trailing?.placeRelative(width - trailing.width, trailingY)
        }
    }
}

/**
 * Three slots in one row: leading (an icon), [leadingSpacing], centre (a name), and trailing (a
 * price) at the end edge, at least [spacing] after the centre. The leading slot is measured first;
 * then the trailing slot keeps its width and the centre gets the rest, or with [emphasizeCenter]
 * the centre is measured first and the trailing slot gets the rest. With [centerEnabled] the
 * centre and trailing texts are centred on the leading icon; otherwise all slots are top-aligned.
 */
class TripleSlotsMeasurePolicy(
    private val leadingSpacing: Dp,
    private val spacing: Dp,
    private val emphasizeCenter: Boolean,
    private val centerEnabled: Boolean,
) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        val leadingGap = leadingSpacing.roundToPx()
        val gap = spacing.roundToPx()
        val maxWidth = constraints.available()
        val leading = measurables.getOrNull(0)?.firstOrNull()?.measureUpTo(maxWidth)
        val afterLeading = remaining(maxWidth, leading.widthOrZero() + leadingGap)
        val centerMeasurable = measurables.getOrNull(1)?.firstOrNull()
        val trailingMeasurable = measurables.getOrNull(2)?.firstOrNull()
        val center: Placeable?
        val trailing: Placeable?
        if (emphasizeCenter) {
            center = centerMeasurable?.measureUpTo(remaining(afterLeading, gap))
            trailing = trailingMeasurable?.measureUpTo(remaining(afterLeading, center.widthOrZero() + gap))
        } else {
            trailing = trailingMeasurable?.measureUpTo(afterLeading)
            center = centerMeasurable?.measureUpTo(remaining(afterLeading, trailing.widthOrZero() + gap))
        }
        val contentWidth = leading.widthOrZero() + leadingGap + center.widthOrZero() + gap + trailing.widthOrZero()
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth
        else maxOf(constraints.minWidth, contentWidth)
        val height = maxOf(
            constraints.minHeight,
            leading.heightOrZero(),
            center.heightOrZero(),
            trailing.heightOrZero(),
        )
        fun y(placeable: Placeable): Int = if (centerEnabled) (height - placeable.height) / 2 else 0
        return layout(width, height) {
            leading?.placeRelative(0, y(leading))
            center?.placeRelative(leading.widthOrZero() + leadingGap, y(center))
            trailing?.placeRelative(width - trailing.width, y(trailing))
        }
    }
}

/** What is left of [available] after [used] pixels; an unbounded width stays unbounded. */
private fun remaining(available: Int, used: Int): Int =
    if (available == Constraints.Infinity) Constraints.Infinity else (available - used).coerceAtLeast(0)
