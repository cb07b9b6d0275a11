/*
 * Places the placeables that MeasurePolicy produced at x 0 and precomputed y values, skipping the
 * optional ones when they are null.
 */
package app.ui.compose8

import androidx.compose.ui.layout.q_2
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt

class PlacementLambda(
    val placeableA: q_2,
    val placeableB: q_2?,
    val gapB: Int,
    val placeableC: q_2,
    val gapC: Int,
    val placeableD: q_2,
    val gapD: Int,
    val placeableE: q_2?,
    val placeableF: q_2?,
    val placeableG: q_2?,
    val offsetX: Int,
    val offsetY: Int,
    val width: Int
) : (q_2.a_2) -> Unit {
    override fun invoke(layout: q_2.a_2) {
        q_2.a_2.r(layout, placeableA, 0, 0)
        placeableB?.let { layout.q(it, 0, gapB, 0f) }
        layout.q(placeableC, 0, gapC, 0f)
        layout.q(placeableD, 0, gapD, 0f)
        // placeableE and placeableF share gapC with placeableC, so all three start at the same y.
        placeableE?.let { layout.q(it, 0, gapC, 0f) }
        placeableF?.let { layout.q(it, 0, gapC, 0f) }
        // Only placeableG gets a computed x; both of its coordinates come from centerOffset, and
        // its y starts from gapC.
        placeableG?.let {
            layout.q(
                it,
                ChatDetailsContentKt.centerOffset(0, offsetX, offsetY),
                ChatDetailsContentKt.centerOffset(gapC, width, offsetY),
                0f
            )
        }
    }
}
