/*
 * Measures three slot lists, called min, suffix and text, inside the given constraints. It centres
 * the text in the height left after minHeight and prefixPadding, and works out a label position
 * from bounds. It then returns a layout of the full width and height. The layout's placement step
 * is a PlaceablesLayoutAction built from these placeables and offsets.
 */
package checkout.compose

import a1.A_2
import a1.D_2
import a1.y_2
import androidx.compose.ui.layout.m_2
import com.velrato.feature_user_checkout.presentation.ui.ContainerHeight
import com.velrato.feature_user_checkout.presentation.ui.HorizontalPadding
import com.velrato.feature_user_checkout.presentation.ui.IconSize
import app.units2.b_2
import app.units2.c_2

class LabelMeasurePolicy(
    val minHeight: Int,
    val prefixPadding: Int,
    val suffixPadding: Int,
    val bounds: Dimensions,
    val biasValue: Float,
) : D_2 {
    override fun e(
        measureScope: m_2,
        measurables: ArrayList<List<y_2>>,
        constraints: Long
    ): A_2 {
        val (minSlot, suffixSlot, textSlot) = measurables
        val maxWidth = b_2.h(constraints)
        // An unbounded height (Int.MAX_VALUE) is replaced by ContainerHeight.
        val maxHeight = b_2.g(constraints).takeIf { it != Int.MAX_VALUE }
            ?: measureScope.t0(ContainerHeight)
        val firstContentPadding = measureScope.t0(HorizontalPadding)

        // Padding and icon width are taken off the width, and negative results clamp to 0. For
        // example, 100 − 16 − 24 gives 60.
        val textMaxWidth = (maxWidth - firstContentPadding - measureScope.t0(IconSize)).takeIf { it >= 0 } ?: 0
        val textConstraints = c_2.b(textMaxWidth, textMaxWidth, 0, 0, 12)
        val textMaxNumber = textSlot.first().S(textConstraints)
        // Free space is maxHeight − minHeight − prefixPadding. If the text's b fits, the offset is
        // half the leftover: free 40 and b 20 gives 10. Otherwise it goes negative: b 50 gives
        // −10.
        val textTop = if (textMaxNumber.b <= (maxHeight - minHeight - prefixPadding))
            (maxHeight - minHeight - prefixPadding - textMaxNumber.b) shr 1
        else
            maxHeight - minHeight - prefixPadding - textMaxNumber.b

        val anyConstraints = c_2.b(0, textMaxWidth, 0, 0, 13)
        // An empty min or suffix slot gives a null placeable, and null ones are not placed.
        val minPlaceable = minSlot.firstOrNull()?.S(anyConstraints)
        val suffixPlaceable = suffixSlot.firstOrNull()?.S(anyConstraints)

        // align label
        val labelSize = bounds.height - bounds.width
        val halfHeight = maxHeight / 2f
        val halfLabel = labelSize / 2f
        // Each edge is truncated before averaging. For example, maxHeight 56 and labelSize 20 give
        // (18 + 38) >> 1 − 10 = 18.
        val labelCenter = (((halfHeight - halfLabel).toInt() + (halfHeight + halfLabel).toInt()) shr 1) - halfLabel

        return m_2.p1(
            measureScope,
            maxWidth,
            maxHeight,
            PlaceablesLayoutAction(
                leadingPlaceable = minPlaceable,
                leadingWidth = firstContentPadding,
                topOffset = labelCenter,
                labelHeight = suffixPadding,
                progress = biasValue,
                trailingPlaceable = suffixPlaceable,
                textPlaceable = textMaxNumber,
                textOffset = minHeight,
                bottomOffset = textTop
            )
        )
    }
}
