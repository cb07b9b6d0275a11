/*
 * Places the placeables row by row in a three-column grid offset by startX, with each cell
 * stepping by keySize plus the gap.
 */
package app.call.layout

import androidx.compose.ui.layout.Placeable

class KeypadGridPlacer(
    val placeables: ArrayList<Placeable>,
    val startX: Int,
    val keySize: Int,
    val columnGap: Int,
    val rowGap: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEachIndexed { index, placeable ->
            val col = index % 3
            val row = index / 3
            // For example, index 4 gives column 1 and row 1, so x is startX + columnGap + keySize.
            val x = startX + col * (columnGap + keySize)
            val y = row * (rowGap + keySize)
            with(scope) { placeable.place(x, y) }
        }
    }
}
