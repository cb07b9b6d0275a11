package app.ui.compose5

import android.os.Bundle
import androidx.compose.runtime.State
import n3.b_2

class MultiActionFunction(
    val payload: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ((payload as State<*>).value as Function1<Any?, Any?>).invoke(p1)
                Unit
            }
            // Kind 1 returns the negated result of b_2.a for the bundle and key.
            1 -> !b_2.a(payload as Bundle, p1 as String)
            else -> {
                (payload as Function0<*>).invoke()
                Unit
            }
        }
}
