package app.composables

import androidx.compose.ui.layout.q_2

class PlacementLambda(
    val startXPos: Int, val totalHeight: Int, val firstWidth: Int,
    val secondPlaceable: q_2, val thirdPlaceable: q_2, val fourthPlaceable: q_2
) : Function1<Any?, Any?> {
    /**
     * Places the first placeable at the origin and the second at startXPos, then right-aligns the
     * third to firstWidth. The second and third are centred vertically in totalHeight.
     */
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as q_2.a_2
        q_2.a_2.r(receiver, secondPlaceable, 0, 0)

        val secondHeight = thirdPlaceable.b
        val heightDiff = totalHeight - secondHeight

        val centerYRaw = (heightDiff / 2.0f)
        // An odd difference rounds down, so 41 minus 20 gives y 10. A child taller than
        // totalHeight gets a negative y.
        val centerY = Math.floor(centerYRaw.toDouble()).toFloat()

        receiver.q(thirdPlaceable, startXPos, centerY.toInt(), 0.0f)

        val fourthHeight = fourthPlaceable.b
        val fourthDiff = totalHeight - fourthHeight
        val fourthCenterYRaw = (fourthDiff / 2.0f)
        val fourthCenterY = Math.floor(fourthCenterYRaw.toDouble()).toFloat()

        val targetX = firstWidth - fourthPlaceable.a

        receiver.q(fourthPlaceable, targetX, fourthCenterY.toInt(), 0.0f)

        return Unit
    }
}
