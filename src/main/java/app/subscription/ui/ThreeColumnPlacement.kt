/*
 * Places the columns from left to right: the left one at the top-left corner, the middle one after
 * it, and the right one after the middle's fixed width. The middle and right columns each move
 * down by the shared baseline minus their own first baseline.
 */
package app.subscription.ui

import androidx.compose.ui.layout.Placeable

internal class ThreeColumnPlacement(
    private val leftPlaceable: Placeable,
    private val middlePlaceable: Placeable,
    private val height: Int,
    private val topBaseline: Int,
    private val rightPlaceable: Placeable,
    private val middleWidth: Int,
    private val bottomBaseline: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            leftPlaceable.place(0, 0)

            val middleY = height - topBaseline
            middlePlaceable.place(leftPlaceable.width, middleY)

            val rightX = leftPlaceable.width + middleWidth
            val rightY = height - bottomBaseline
            rightPlaceable.place(rightX, rightY)
        }
    }
}
