/*
 * Measures a box layout whose children are stacked at one shared alignment. The measure pass
 * chooses child constraints, measures the children that do not ask to match the parent size, and
 * grows the box to the largest of them or the incoming minimums. It then measures the matching
 * children at exactly that size. Placement is deferred to BoxPlacementAction for one child or
 * PlaceChildrenAction for several; both receive the placeables, the measured size and this policy
 * so they can read its alignment. Equality and hashing use only the alignment and the
 * min-constraint flag.
 */
package app.ui.compose3

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        list: List<Measurable>,
        l: Constraints
    ): MeasureResult {
        if (list.isEmpty()) {
            // With no children the box takes the smallest size the incoming constraints allow and
            // places nothing.
            return layout(l.minWidth, l.minHeight) {}
        }
        (if (propagateMinConstraints) {
            l
        } else {
            // Unless minimums are propagated, children may be smaller than the box: incoming min
            // 100x50 becomes min 0x0 with the same maximums.
            l.copy(minWidth = 0, minHeight = 0)
        }).let { childConstraints ->
            if (list.size == 1) {
                val c = list[0]
                val boxChildDataNode =
                    (c.parentData as? BoxChildDataNode)
                val matchesParentSize =
                    boxChildDataNode?.matchesParentSize ?: false
                val p0: Placeable
                val width: Int
                val height: Int
                if (!matchesParentSize) {
                    p0 = c.measure(childConstraints)
                    // The box is at least the incoming minimum, so a 40x30 child under min 100x50
                    // gives a 100x50 box.
                    width = maxOf(l.minWidth, p0.width)
                    height = maxOf(l.minHeight, p0.height)
                } else {
                    // A lone child that matches the parent size is fixed to the incoming minimum
                    // size, and the box takes that same size.
                    width = l.minWidth
                    height = l.minHeight
                    if (!(l.minWidth >= 0 && l.minHeight >= 0)) {
                        z1.j_2.a("width and height must be >= 0")
                    }
                    p0 = c.measure(
                        z1.c_2.h(
                            l.minWidth,
                            l.minWidth,
                            l.minHeight,
                            l.minHeight
                        )
                    )
                }
                return layout(width, height, BoxPlacementAction(p0, c, this, width, height, this@BoxMeasurePolicy))
            }

            // Slots for matching children stay null after the first pass and are filled by the
            // second.
            val placeables = arrayOfNulls<Placeable>(list.size)
            // Held in IntRef so the forEachIndexed lambda can grow them and PlaceChildrenAction
            // later reads the same final values.
            val maxWidth = Ref.IntRef()
            maxWidth.element = l.minWidth
            val maxHeight = Ref.IntRef()
            maxHeight.element = l.minHeight
            var hasMatchParentSize = false

            list.forEachIndexed { index, c ->
                val boxChildDataNode =
                    (c.parentData as? BoxChildDataNode)
                val matchesParentSize =
                    boxChildDataNode?.matchesParentSize ?: false
                if (!matchesParentSize) {
                    val p0 = c.measure(childConstraints)
                    placeables[index] = p0
                    maxWidth.element = maxOf(maxWidth.element, p0.width)
                    maxHeight.element = maxOf(maxHeight.element, p0.height)
                } else {
                    hasMatchParentSize = true
                }
            }

            if (hasMatchParentSize) {
                // An unbounded size gives a minimum of 0 while the maximum stays Int.MAX_VALUE; a
                // box grown to 200x120 gives matching children exactly 200x120.
                val h = if (maxWidth.element != Int.MAX_VALUE) maxWidth.element else 0
                val v = if (maxHeight.element != Int.MAX_VALUE) maxHeight.element else 0
                val matchParentSizeConstraints = Constraints(
                    h,
                    maxWidth.element,
                    v,
                    maxHeight.element
                )
                // This second pass must follow the first, because the size it uses depends on
                // every non-matching child.
                list.forEachIndexed { index, c ->
                    val boxChildDataNode =
                        (c.parentData as? BoxChildDataNode)
                    val matchesParentSize =
                        boxChildDataNode?.matchesParentSize ?: false
                    if (matchesParentSize) {
                        placeables[index] = c.measure(matchParentSizeConstraints)
                    }
                }
            }

            // On each axis the box is the larger of the biggest non-matching child and the
            // incoming minimum.
            return layout(
                maxWidth.element,
                maxHeight.element,
                PlaceChildrenAction(placeables, list, this, maxWidth, maxHeight, this@BoxMeasurePolicy)
            )
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BoxMeasurePolicy -> false
        alignment != other.alignment -> false
        else -> propagateMinConstraints == other.propagateMinConstraints
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String =
        "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
}
