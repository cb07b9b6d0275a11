/*
 * Places the four children of a chat row at positions worked out by ChatItemMeasurePolicy, with
 * second acting as the anchor for third and fourth.
 */
package app.chats.list

import androidx.compose.ui.layout.Placeable
import kotlin.Unit
import kotlin.math.roundToInt

internal class SwipeRowPlacement(
    private val first: Placeable,
    private val firstY: Int,
    private val second: Placeable,
    private val secondX: Int,
    private val secondY: Int,
    private val third: Placeable,
    private val thirdX: Int,
    private val fourth: Placeable,
    private val spacing: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        // firstY is passed as the y position, so first sits at the left edge.
        with(p1) { first.placeRelative(0, firstY) }
        with(p1) { second.placeRelative(secondX, secondY) }
        with(p1) {
            // Third is right-aligned at thirdX and centred on second's height. With second 20 high
            // and third 14, it sits 3 px below secondY.
            third.placeRelative(
                thirdX - third.width,
                ((second.height - third.height) / 2.0f).roundToInt() + secondY
            )
        }
        with(p1) {
            // Fourth shares second's x and starts below it, after a gap of spacing.
            fourth.placeRelative(
                secondX,
                secondY + second.height + spacing
            )
        }
    }
}
