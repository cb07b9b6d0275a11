/*
 * Installs the nested horizontal drag logic as a pointer-input handler: awaitEachGesture runs
 * horizontalDragFromParent once per gesture and starts it again after all pointers lift, passing
 * on the host view, touch slop, layout direction and edge scroll state.
 */
package com.velrato.core.ui.compose.util

import androidx.compose.foundation.gestures.ScrollableState
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.LayoutDirection

class NestedHorizontalDragHandler(
    private val view: View,
    private val touchSlop: Float,
    private val layoutDirection: LayoutDirection,
    private val edgeState: ScrollableState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            horizontalDragFromParent(view, touchSlop, layoutDirection, edgeState)
        }
    }
}
