/*
 * Packs three small callbacks into one Function0 class, with kind choosing which one runs.
 */
package app.ui.components

import R.ControlState
import app.textfield.LookaheadDelegate
import android.view.inputmethod.InputMethodManager

/** Shared Function0 whose body is picked by [kind] and run against [target]. */
class DelegatingFunction0(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any? = when (kind) {
        // Kind 0 runs the wrapped lambda but discards its result and returns Unit.
        0 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        // Kind 1 returns whatever compute() yields.
        1 -> (target as ControlState).compute()
        else -> {
            val view = (target as LookaheadDelegate).view
            view.context.getSystemService("input_method") as InputMethodManager
        }
    }
}
