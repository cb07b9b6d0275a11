/*
 * Sizes the button's single text child at the full incoming width. The height is either the full
 * max height or the child's own height clamped to the constraints, and PlaceAtOffset centers the
 * child vertically within it.
 */
package app.button

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Measures the single child at the full available width and centers it vertically. */
internal class HeightMeasurePolicy(private val fillHeight: Boolean) : MeasurePolicy {

  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    val measurable = measurables.first()
    val placeable =
      measurable.measure(
        Constraints(
          minWidth = constraints.maxWidth,
          maxWidth = constraints.maxWidth,
        )
      )
    val height =
      if (fillHeight) {
        constraints.maxHeight
      } else {
        placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
      }
    // For example, a height of 180 px and text of 57 px give an offset of 61. Text taller than the
    // height gets 0, so it starts at the top and runs past the bottom.
    val offset =
      if (placeable.height < height) {
        (height - placeable.height) / 2
      } else {
        0
      }
    return layout(constraints.maxWidth, height, placementBlock = PlaceAtOffset(placeable, offset))
  }
}
