/*
 * Handles single-argument callbacks chosen by caseId on a captured target: a semantics label, a
 * long Toast from SetPinFragment, pager scroll consumption, storing a StoredEntry into a mutable
 * value, and showing a bottom sheet. Only the scroll case returns a value other than Unit: the
 * Float delta it consumed. The bottom-sheet case returns a SheetDisposeResult holding the wrapper
 * it showed. The scroll case shifts the current layout in place when it can and otherwise changes
 * the page offset and requests a remeasure.
 */
package app.composables

import android.widget.Toast
import androidx.compose.foundation.pager.f_2
import androidx.compose.material3.ModalBottomSheetDialogWrapper
import androidx.compose.ui.semantics.b_2
import app.layout.Remeasurer
import app.math.FloatMath
import app.model.StoredEntry
import app.pager.PagerMeasureResult
import app.pager.PagerOffsets
import app.semantics.SemanticsScope
import app.sheet.SheetDisposeResult
import app.state.EffectScope
import app.state.FloatValueImpl
import app.state.MutableValue
import app.state.SnapshotValue
import com.velrato.feature_security.presentation.SetPinFragment

class MultiCaseLambda(val target: Any, val caseId: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val label = target as String
                val param = p1 as SemanticsScope
                b_2.f(param, label)
                Unit
            }
            1 -> {
                val fragment = target as SetPinFragment
                val message = p1 as String
                Toast.makeText(fragment.X(), message, Toast.LENGTH_LONG).show()
                Unit
            }
            2 -> {
                val state = target as f_2
                val delta = p1 as Float
                var consumed = delta
                val currentOffset = PagerOffsets.absoluteScrollOffset(state)
                // keep the fractional part of the scroll for the next call
                val accumulated = state.i + consumed
                val rounded = FloatMath.roundToLong(accumulated)
                state.i = accumulated - rounded
                // At this point consumed still equals delta. A delta below 0.0001 in size is
                // returned unchanged, but its fraction has already been added to the carried
                // remainder.
                if (!(Math.abs(consumed) < 0.0001f)) {
                    val newOffset = currentOffset + rounded
                    // Example: remainder 0.3 and delta 1.4 give accumulated 1.7 and rounded 2,
                    // leaving a remainder of -0.3. From offset 100 with bounds 0..101, newOffset
                    // 102 clamps to 101, so applied is 1.
                    val clampedOffset = newOffset.coerceIn(state.h, state.g)
                    val diff = newOffset != clampedOffset
                    val applied = clampedOffset - currentOffset
                    val scrollDelta = applied.toFloat()

                    state.j = scrollDelta

                    // Both direction flags are set together, with at most one of them true, and
                    // only when some pixels were actually applied.
                    if (Math.abs(applied) != 0L) {
                        (state.E as SnapshotValue<Boolean>).setValue(scrollDelta > 0f)
                        (state.F as SnapshotValue<Boolean>).setValue(scrollDelta < 0f)
                    }

                    val layout = (state.m as SnapshotValue<*>).getValue() as PagerMeasureResult
                    val appliedPixels = applied.toInt()
                    // The layout is moved by the opposite of the applied pixels. A null result
                    // means it cannot be shifted in place.
                    var shifted = layout.copyWithDelta(-appliedPixels)

                    if (shifted != null) {
                        val currentPage = state.b
                        if (currentPage != null) {
                            val p = currentPage.copyWithDelta(-appliedPixels)
                            if (p != null) {
                                state.b = p
                            } else {
                                // If the current page cannot shift either, the shifted layout is
                                // discarded so that the remeasure path below runs.
                                shifted = null
                            }
                        }
                    }

                    if (shifted != null) {
                        state.h(shifted, state.a, true)
                        state.A_3.setValue(Unit)
                    } else {
                        // the layout cannot be shifted in place: move the page offset and remeasure
                        val position = state.d
                        val pagerState = position.state
                        val pageOffset = position.currentPageOffset
                        // Pixels are converted to a fraction of a page. For example, 50 px divided
                        // by 500 gives 0.1. A zero divisor adds nothing.
                        val offset = if (pagerState.q() != 0) appliedPixels.toFloat() / pagerState.q() else 0f
                        (pageOffset as FloatValueImpl).setFloat((pageOffset as FloatValueImpl).getFloat() + offset)
                        val remeasurer = (state.x as SnapshotValue<*>).getValue() as Remeasurer?
                        remeasurer?.remeasure()
                    }

                    // When clamping cut the move short, only the applied pixels count as consumed,
                    // as with 1.0 in the example above. Otherwise the whole delta is reported,
                    // because the rounding remainder is carried in the state.
                    consumed = if (diff) applied.toFloat() else delta
                }
                consumed
            }
            3 -> {
                val state = target as MutableValue<Any?>
                val event = p1 as StoredEntry
                state.setValue(event)
                Unit
            }
            else -> {
                val helper = target as ModalBottomSheetDialogWrapper
                val scope = p1 as EffectScope
                helper.show()
                SheetDisposeResult(helper)
            }
        }
    }
}
