/*
 * Handles drag callbacks for a TextFieldSelectionManager to move a collapsed cursor. c records the
 * offset from layoutResultHolder.e into p and t, resets r to zero and sets the handle to Cursor.
 * Each e(delta) adds delta to r, publishes p plus r to t, maps that position to a text index and
 * applies the resulting selection only if it differs. a and d both pass null to the manager's d
 * and c, while onCancel and b do nothing.
 */
package app.compose2

import R.J0_2
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.c_2
import androidx.compose.ui.text.TextRange
import app.compose2.J_2

class TextFieldSelectionDragObserver(private val selectionManager: TextFieldSelectionManager) : J0_2 {
    override fun c(startPoint: Long, adjustment: c_2) {
        val acquiredSelectionManager = selectionManager
        val dragTotalPx = J_2.a(acquiredSelectionManager.o(true))
        val state = acquiredSelectionManager.d
        if (state != null) {
            val layoutResultHolder = state.d()
            if (layoutResultHolder != null) {
                val adjustedRawOffset = layoutResultHolder.e(dragTotalPx)
                acquiredSelectionManager.p = adjustedRawOffset
                acquiredSelectionManager.t.setValue(I0.d_2(adjustedRawOffset))
                acquiredSelectionManager.r = 0L
                acquiredSelectionManager.s.setValue(Handle.Cursor)
                acquiredSelectionManager.w(false)
                return
            }
            return
        }
    }

    override fun a() {
        val acquiredSelectionManager = selectionManager
        TextFieldSelectionManager.d(acquiredSelectionManager, null)
        TextFieldSelectionManager.c(acquiredSelectionManager, null)
    }

    override fun d() {
        val acquiredSelectionManager = selectionManager
        TextFieldSelectionManager.d(acquiredSelectionManager, null)
        TextFieldSelectionManager.c(acquiredSelectionManager, null)
    }

    override fun e(delta: Long) {
        val acquiredSelectionManager = selectionManager
        // r accumulates deltas since c reset it to 0, so p plus r is the drag position only when e
        // follows c; e.g. p = (10,5) with deltas (3,0) and (2,1) gives (15,6).
        acquiredSelectionManager.r = I0.d_2.e(acquiredSelectionManager.r, delta)
        val state = acquiredSelectionManager.d
        if (state != null) {
            val layoutResultHolder = state.d() ?: return
            val combinedOffset = I0.d_2.e(acquiredSelectionManager.p, acquiredSelectionManager.r)
            acquiredSelectionManager.t.setValue(I0.d_2(combinedOffset))
            val startIndex = acquiredSelectionManager.b
            // The !! assumes l() is non-null once layout exists; otherwise it throws
            // NullPointerException.
            val totalBounds = acquiredSelectionManager.l()!!
            val transformedIndex = startIndex.b(layoutResultHolder.b(totalBounds.a, true))
            val newSelection = W0.o_2.a(transformedIndex, transformedIndex)
            // An unchanged selection returns early, so repeated small deltas within one index
            // leave the manager untouched.
            if (newSelection != acquiredSelectionManager.q().b) {
                val state = acquiredSelectionManager.d
                if (state == null || state.q.getValue() as Boolean) {
                    acquiredSelectionManager.l?.a(9)
                }
                acquiredSelectionManager.c(TextFieldSelectionManager.g(acquiredSelectionManager.q().a, newSelection))
                acquiredSelectionManager.x = TextRange(newSelection)
                return
            }
            return
        }
    }

    override fun onCancel() {}

    override fun b() {}
}
