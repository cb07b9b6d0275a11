package R

import R.e1_2
import a1.y_2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.layout.m_2
import layout.LayoutMeasureResult
import text.TransformedTextData

/**
 * Measures the child with an unbounded max height and clamps the layout height
 * to the incoming max height.
 */
internal data class VerticalScrollLayoutModifier(
    val scrollerPosition: e1_2,
    val cursorOffset: Int,
    val transformedText: TransformedTextData,
    val textLayoutResultProvider: () -> TextLayoutResultHolder
) : g_2 {
    override fun b(
        measureScope: m_2,
        measurable: y_2,
        constraints: Long
    ): LayoutMeasureResult {
        // Same constraints, only the max height replaced by Int.MAX_VALUE.
        val childConstraints = z1.b_2.a(constraints, 0, 0, 0, Int.MAX_VALUE, 7)
        // With no height limit, the child measures at its full content height.
        val placeable = measurable.S(childConstraints)
        // The layout height is capped, for example a child 900 tall with a max of 400 gives 400.
        // Any extra height is left for scrolling.
        val height = Math.min(placeable.b, z1.b_2.g(constraints))
        // Width is taken from the child unchanged.
        val layoutWidth = placeable.a
        return m_2.p1(
            measureScope,
            layoutWidth,
            height,
            VerticalScrollPlacement(this@VerticalScrollLayoutModifier, placeable, height)
        )
    }
}
