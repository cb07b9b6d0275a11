package app.chats.list

import androidx.compose.ui.layout.Placeable
import kotlin.Unit

internal class SwipeRowPlacement(
    private val first: Placeable,
    private val firstX: Int,
    private val second: Placeable,
    private val secondX: Int,
    private val secondY: Int,
    private val third: Placeable,
    private val thirdX: Int,
    private val fourth: Placeable,
    private val spacing: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        // firstX is passed as the y position, so first sits at the left edge.
        Placeable.PlacementScope.w(p1, first, 0, firstX)
        Placeable.PlacementScope.w(p1, second, secondX, secondY)
        val third2 = third
        // Third is right-aligned to thirdX and vertically centred on second. Heights 40 and 20
        // give y = secondY + 10.
        Placeable.PlacementScope.w(
            p1,
            third2,
            thirdX - third2.width,
            cm.c_2.b((second.height - third2.height) / 2.0f) + secondY
        )
        // Fourth goes under second, at the same x, after a gap of spacing.
        Placeable.PlacementScope.w(
            p1,
            fourth,
            secondX,
            secondY + second.height + spacing
        )
    }
}
