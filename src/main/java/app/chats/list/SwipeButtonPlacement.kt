/*
 * Places a swipeable row by moving its content and its action button sideways by the same swipe
 * offset, so they slide together.
 */
package app.chats.list

import E.m_2
import androidx.compose.ui.layout.Placeable
import com.velrato.feature_second_phone_chats.list.presentation.ui.SwipeValue
import kotlin.Unit
import l0.R0_2

internal class SwipeButtonPlacement(
    private val swipeState: m_2<SwipeValue>,
    private val startPlaceable: Placeable,
    private val endPlaceable: Placeable,
    private val offset: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        val swipeOffset = (swipeState.f as R0_2).d()
        // An offset that is not known yet (NaN) leaves the row unshifted
        val offsetValue = if (swipeOffset.isNaN()) 0 else cm.c_2.b(swipeOffset)
        Placeable.PlacementScope.r(p1, startPlaceable, offsetValue, 0)
        // The end placeable starts at offset, which is the row's width. So with offset 360 and a
        // swipe value of -80 it sits at x 280, just right of the shifted content.
        p1.q(endPlaceable, offset + offsetValue, 0, 0.0f)
    }
}
