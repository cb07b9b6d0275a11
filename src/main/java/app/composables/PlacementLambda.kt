package app.composables

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    val startXPos: Int, val totalHeight: Int, val firstWidth: Int,
    val secondPlaceable: Placeable, val thirdPlaceable: Placeable, val fourthPlaceable: Placeable
) : Function1<Any?, Any?> {
    /**
     * Places the first placeable at the origin and the second at startXPos, then right-aligns the
     * third to firstWidth. The second and third are centred vertically in totalHeight.
     */
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as Placeable.PlacementScope
        with(receiver) { secondPlaceable.placeRelative(0, 0) }

        val secondHeight = thirdPlaceable.height
        val heightDiff = totalHeight - secondHeight

        val centerYRaw = (heightDiff / 2.0f)
        // An odd difference rounds down, so 41 minus 20 gives y 10. A child taller than
        // totalHeight gets a negative y.
        val centerY = Math.floor(centerYRaw.toDouble()).toFloat()

        with(receiver) { thirdPlaceable.placeRelative(startXPos, centerY.toInt(), 0.0f) }

        val fourthHeight = fourthPlaceable.height
        val fourthDiff = totalHeight - fourthHeight
        val fourthCenterYRaw = (fourthDiff / 2.0f)
        val fourthCenterY = Math.floor(fourthCenterYRaw.toDouble()).toFloat()

        val targetX = firstWidth - fourthPlaceable.width

        with(receiver) { fourthPlaceable.placeRelative(targetX, fourthCenterY.toInt(), 0.0f) }

        return Unit
    }
}
