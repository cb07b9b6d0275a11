/*
 * Places each child of a multi-child box. For every index it passes placeInBox the placeable and
 * measurable at that index, the layout direction, the final box size read from the shared IntRefs,
 * and the policy's alignment. Every slot must hold a placeable when this runs, because the cast to
 * Placeable throws on null.
 */
package app.ui.compose3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class PlaceChildrenAction(
    val placeables: Array<Placeable?>,
    val measurables: List<Measurable>,
    val scope: MeasureScope,
    val maxWidth: Ref.IntRef,
    val maxHeight: Ref.IntRef,
    val policy: BoxMeasurePolicy,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(it: Placeable.PlacementScope) {
        placeables.forEachIndexed { index, layoutNode2 ->
            BoxLayout.placeInBox(
                it,
                placeable = layoutNode2 as Placeable,
                measurable = measurables[index],
                layoutDirection = scope.layoutDirection,
                boxWidth = maxWidth.element,
                boxHeight = maxHeight.element,
                alignment = policy.alignment
            )
        }
    }
}
