package app.call.layout

import androidx.compose.ui.layout.Placeable

class KeypadGridPlacer(
    val placeables: ArrayList<Placeable>,
    val startX: Int,
    val spacing: Int,
    val cellWidth: Int,
    val cellHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Row-major with three columns. For example, index 4 goes to column 1, row 1.
        placeables.forEachIndexed { index, placeable ->
            val col = index % 3
            val row = index / 3
            // Each step covers one cell plus one gap, so column 2 starts two cells and two gaps
            // after startX.
            val x = startX + col * (cellWidth + spacing)
            val y = row * (cellHeight + spacing)
            with(scope) { placeable.place(x, y) }
        }
    }
}
