package app.composables

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    val centreX: Int, val totalHeight: Int, val totalWidth: Int,
    val startPlaceable: Placeable, val centrePlaceable: Placeable, val endPlaceable: Placeable
) : Function1<Any?, Any?> {
    /**
     * Places the first placeable at the origin and the second at centreX, then right-aligns the
     * third to totalWidth. The second and third are centred vertically in totalHeight.
     */
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as Placeable.PlacementScope
        with(receiver) { startPlaceable.placeRelative(0, 0) }

        val centreHeight = centrePlaceable.height
        val heightDiff = totalHeight - centreHeight

        val centerYRaw = (heightDiff / 2.0f)
        // An odd difference rounds down, so 41 minus 20 gives y 10. A child taller than
        // totalHeight gets a negative y.
        val centerY = Math.floor(centerYRaw.toDouble()).toFloat()

        with(receiver) { centrePlaceable.placeRelative(centreX, centerY.toInt(), 0.0f) }

        val endHeight = endPlaceable.height
        val endDiff = totalHeight - endHeight
        val endCenterYRaw = (endDiff / 2.0f)
        val endCenterY = Math.floor(endCenterYRaw.toDouble()).toFloat()

        val targetX = totalWidth - endPlaceable.width

        with(receiver) { endPlaceable.placeRelative(targetX, endCenterY.toInt(), 0.0f) }

        return Unit
    }
}
