/*
 * One function object serves two roles chosen by type, and it reads its three untyped fields as
 * different things in each role. The casts in invoke throw ClassCastException if the fields do not
 * match what that type expects, so callers must build it with matching arguments.
 */
package app.ui.compose2

import A.S_2
import H0.o_2
import androidx.lifecycle.A_2
import androidx.lifecycle.u_2
import d1.m0_2
import androidx.compose.runtime.MutableState
import w0.a_2

// Shared callback: type 0 handles a keyboard action, any other type starts observing and returns the dispose handle.
public class ActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val focusManager = this.first as o_2
                // The controller may be null; then only the focus manager step and onDone run.
                val keyboardController = this.second as m0_2?
                val onDone = this.third as Function0<*>
                focusManager.y(false)
                if (keyboardController != null) {
                    keyboardController.d()
                }
                onDone.invoke()
                return Unit
            }
            else -> {
                val source = this.first as A_2
                val lifecycleOwner = this.second as u_2
                val state = this.third as MutableState<*>
                // A fresh observer wraps the state on every invoke, so repeated calls register
                // separate observers.
                val observer = a_2(state)
                source.e(lifecycleOwner, observer)
                return S_2(2, source, observer)
            }
        }
    }
}
