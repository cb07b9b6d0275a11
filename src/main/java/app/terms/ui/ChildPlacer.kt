/*
 * Places the header at the origin with placeRelative, then each child at its paired x and at the y
 * taken from offsets at the same index.
 */
package app.terms.ui

import androidx.compose.ui.layout.Placeable

class ChildPlacer(
  val header: Placeable,
  val children: List<Pair<Placeable, Int>>,
  val offsets: ArrayList<Int>
) : (Placeable.PlacementScope) -> Unit {

  override fun invoke(scope: Placeable.PlacementScope) {
    with(scope) {
      header.placeRelative(0, 0)
      children.forEachIndexed { index, (placeable, x) ->
        placeable.place(x, offsets[index], 0f)
      }
    }
  }
}
