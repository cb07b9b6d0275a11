/*
 * Decides, for each gesture, who gets a horizontal drag. On the first down it stops the direct
 * parent view from intercepting, then sums the movement until it passes touchSlop. A mostly
 * vertical move hands the gesture back to the parent. A horizontal move that edgeState can still
 * scroll is left to that scrollable. Any other horizontal move is consumed and marks the drag as
 * taken, after which the grandparent view may intercept again.
 */
package com.velrato.core.ui.compose.util

import androidx.compose.foundation.gestures.ScrollableState
import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs

suspend fun AwaitPointerEventScope.horizontalDragFromParent(
    view: View,
    touchSlop: Float,
    layoutDirection: LayoutDirection,
    edgeState: ScrollableState
) {
    var isDragging = false
    var totalDeltaX = 0f
    var totalDeltaY = 0f

    // The Initial pass sees events before child nodes do, and requireUnconsumed = false also
    // accepts a down that is already consumed.
    val down = awaitFirstDown(
        requireUnconsumed = false,
        pass = PointerEventPass.Initial
    )

    view.parent?.requestDisallowInterceptTouchEvent(true)

    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // The loop ends once the first pointer is missing from the event or lifts.
        val drag = event.changes.firstOrNull { it.id == down.id } ?: break
        if (!drag.pressed) break

        if (isDragging) {
            view.parent?.parent?.requestDisallowInterceptTouchEvent(false)
        } else {
            totalDeltaX += (drag.position.x - drag.previousPosition.x)
            totalDeltaY += (drag.position.y - drag.previousPosition.y)

            if (abs(totalDeltaX) > touchSlop || abs(totalDeltaY) > touchSlop) {
                // Ties count as vertical: totals of 10 and 10 release the parent.
                if (abs(totalDeltaX) <= abs(totalDeltaY)) {
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                    break
                }

                // In LTR a leftward move, such as totalDeltaX -12, checks canScrollForward, and a
                // rightward one checks canScrollBackward; RTL swaps these.
                val shouldDefer = if (layoutDirection == LayoutDirection.Ltr)
                    (totalDeltaX < 0) else (totalDeltaX > 0)

                // The inner state can still move this way, so the gesture is left untouched and
                // the direct parent's block from the first down stays in place.
                if (if (shouldDefer) edgeState.canScrollForward else edgeState.canScrollBackward) {
                    break
                }

                drag.consume()
                isDragging = true

                view.parent?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
