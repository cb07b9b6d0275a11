/*
 * Measures every child at one fixed width share and at SocialRowHeight, then hands placement to
 * ChildrenLayoutLambda, which puts spacingPx on each side of every child.
 */
package app.settings.ui

import a1.A_2
import a1.y_2
import a1.z_2
import androidx.compose.ui.layout.m_2
import androidx.compose.ui.layout.q_2
import com.velrato.feature_settings.presentation.ui.SocialRowHeight
import app.units2.b_2
import app.units2.c_2
import app.units2.j_2

class RowMeasurePolicy(val spacing: Float) : z_2 {
    override fun h(
        measureScope: m_2,
        measurables: List<y_2>,
        constraints: Long,
    ): A_2 = with(measureScope) {
        val spacingPx = t0(spacing)
        val heightPx = t0(SocialRowHeight)

        // Example: a width of 300 with 3 children and 10px spacing leaves 300 − 60 = 240.
        var remaining = b_2.h(constraints) - measurables.size * (spacingPx * 2)
        var remainingCount = measurables.size

        // The width left after spacing is shared equally among the children.
        val placeables = measurables.mapTo(ArrayList<q_2>(measurables.size)) { measurable ->
            var itemWidth = (remaining * 1f / remainingCount).toInt()
            // Each share is computed from what is left, so any remainder moves to later children.
            // Example: 100 over 3 gives 33, then 67/2 gives 33 and 34/1 gives 34.
            remaining -= itemWidth
            remainingCount -= 1
            // When the spacing exceeds the width, the share is negative and is clamped to 0.
            if (itemWidth < 0) itemWidth = 0
            if (itemWidth < 0 || heightPx < 0) j_2.a("width and height must be >= 0")
            measurable.S(c_2.h(itemWidth, itemWidth, heightPx, heightPx))
        }

        // The layout takes the full constraint width used above and the fixed row height.
        m_2.p1(measureScope, b_2.h(constraints), heightPx, ChildrenLayoutLambda(placeables, spacingPx))
    }
}
