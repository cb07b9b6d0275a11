/*
 * Packs three behaviors into one function object, selected by kind. Kind 0 calls the function held
 * in a State. Kind 1 checks a Bundle. Any other kind runs a no-argument function.
 */
package app.ui.compose5

import android.os.Bundle
import androidx.compose.runtime.State

class MultiActionFunction(
    val payload: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The State's value is read at call time, so the latest function is invoked.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ((payload as State<*>).value as Function1<Any?, Any?>).invoke(p1)
                Unit
            }
            // Kind 1 tells whether the bundle lacks the key (a saved-state read).
            1 -> !(payload as Bundle).containsKey(p1 as String)
            else -> {
                (payload as Function0<*>).invoke()
                Unit
            }
        }
}
