/*
 * Applies one of four actions to its argument, chosen by dispatchId, using the target captured at
 * construction. The actions are: semantics calls with the captured text, storing a packed size
 * into a mutable value, forwarding an email edit to SignInViewModel, and running a callback. Every
 * case returns Unit.
 */
package app.composables

import androidx.compose.ui.semantics.b_2
import app.geometry.OffsetMath
import app.semantics.SemanticsScope
import app.state.MutableValue
import app.units2.PackedIntSize
import com.velrato.feature_auth.presentation.signin.SignInEvent
import com.velrato.feature_auth.presentation.signin.SignInViewModel

class DispatchLambda(val target: Any, val dispatchId: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any dispatchId other than 0, 1 or 2 takes the callback branch.
        return when (dispatchId) {
            0 -> {
                val text = target as String
                val scope = p1 as SemanticsScope
                b_2.f(scope, text)
                b_2.k(scope, 5)
                Unit
            }
            1 -> {
                val state = target as MutableValue<Any?>
                val size = p1 as PackedIntSize
                // lower 32 bits of the packed value
                state.setValue((size.packed and 0xffffffffL).toInt())
                Unit
            }
            2 -> {
                val vm = target as SignInViewModel
                val key = p1 as String
                vm.onAction(SignInEvent.OnEmailChanged(key))
                Unit
            }
            else -> {
                val callback = target as () -> Unit
                val param = p1 as OffsetMath
                callback.invoke()
                Unit
            }
        }
    }
}
