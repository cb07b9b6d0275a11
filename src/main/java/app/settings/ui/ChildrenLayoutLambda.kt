package app.settings.ui

import androidx.compose.ui.layout.q_2

/** Places the children side by side, with [spacing] before and after each one. */
class ChildrenLayoutLambda(val placeables: ArrayList<q_2>, val spacing: Int) : (q_2.a_2) -> Unit {
    override fun invoke(scope: q_2.a_2) {
        var x = 0
        for (placeable in placeables) {
            // Spacing goes on both sides, so neighbours sit 2 * spacing apart; e.g. spacing 8,
            // widths 100 place at 8 and 124.
            x += spacing
            q_2.a_2.r(scope, placeable, x, 0)
            x += placeable.a + spacing
        }
    }
}
