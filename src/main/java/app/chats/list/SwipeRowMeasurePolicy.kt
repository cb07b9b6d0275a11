/*
 * Builds a swipe row from two child slots. The content is measured first, and its height then
 * fixes the action's height. The layout is as wide as the maximum width in the constraints, and
 * both placeables go to SwipeButtonPlacement for the sideways shift.
 */
package app.chats.list

import E.m_2
import a1.A_2
import a1.D_2
import a1.y_2
import androidx.compose.ui.layout.MeasureScope
import com.velrato.feature_second_phone_chats.list.presentation.ui.SwipeValue
import kotlin.collections.CollectionsKt

/**
 * Measures the row content at the full available width and the swipe action beside it
 * at the row's height.
 */
internal class SwipeRowMeasurePolicy(
    private val swipeThreshold: Float,
    private val swipeState: m_2<SwipeValue>
) : D_2 {
    override fun e(
        measureScope: MeasureScope,
        list: ArrayList<*>,
        constraints: Long
    ): A_2 {
        val list2 = list[0] as List<*>
        val list3 = list[1] as List<*>
        val maxWidth = z1.b_2.h(constraints)
        val measurable = CollectionsKt.Q(list2) as y_2
        if (maxWidth < 0) {
            z1.j_2.a("width must be >= 0")
        }
        // Setting both the minimum and maximum width to maxWidth makes the content fill the row.
        // The height is left open, from 0 to Int.MAX_VALUE, so the content chooses it.
        val placeable = measurable.S(z1.c_2.h(maxWidth, maxWidth, 0, Int.MAX_VALUE))
        val height = placeable.height
        val measurable2 = CollectionsKt.Q(list3) as y_2
        val actionWidth = cm.c_2.b(swipeThreshold)
        if (!(height >= 0 && actionWidth >= 0)) {
            z1.j_2.a("width and height must be >= 0")
        }
        // Fixing both dimensions makes the action exactly as tall as the content. For example,
        // content 72 high with an action width of 80 gives an 80 by 72 action.
        val placeable2 = measurable2.S(z1.c_2.h(actionWidth, actionWidth, height, height))
        // With offset set to maxWidth, the action's left edge sits on the row's right edge. At
        // zero swipe it lies outside the row's bounds.
        return MeasureScope.p1(measureScope, maxWidth, height, SwipeButtonPlacement(
            swipeState = swipeState,
            startPlaceable = placeable,
            endPlaceable = placeable2,
            offset = maxWidth
        ))
    }
}
