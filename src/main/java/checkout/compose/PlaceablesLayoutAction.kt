/*
 * Places up to three placeables at x = leadingWidth. The leading one's y comes from d_2.b over
 * topOffset, labelHeight and progress. The trailing one sits at labelHeight, and the text at
 * textOffset + bottomOffset.
 */
package checkout.compose

import B1.d_2
import androidx.compose.ui.layout.q_2
import cm.c_2

class PlaceablesLayoutAction(
    val leadingPlaceable: q_2?,
    val leadingWidth: Int,
    val topOffset: Float,
    val labelHeight: Int,
    val progress: Float,
    val trailingPlaceable: q_2?,
    val textPlaceable: q_2,
    val textOffset: Int,
    val bottomOffset: Int,
) : Function1<q_2.a_2, Unit> {
    override fun invoke(scope: q_2.a_2) {
        // Null leading or trailing placeables are skipped, and the text is always placed.
        if (leadingPlaceable != null) {
            q_2.a_2.w(scope, leadingPlaceable, leadingWidth, c_2.b(d_2.b(topOffset, labelHeight.toFloat(), progress)))
        }
        if (trailingPlaceable != null) {
            q_2.a_2.w(scope, trailingPlaceable, leadingWidth, labelHeight)
        }
        q_2.a_2.w(scope, textPlaceable, leadingWidth, textOffset + bottomOffset)
    }
}
