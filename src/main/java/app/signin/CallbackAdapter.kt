/*
 * Turns a raw value into a typed event and forwards it to the wrapped callback, with kind choosing
 * the event's shape.
 */
package app.signin

import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent
import com.velrato.feature_auth.presentation.signin.SignInContract.Field

class CallbackAdapter(
    val callback: (Any?) -> Unit,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // true sends Field.Email and false sends null; a non-Boolean argument fails the cast.
            0 -> callback(if (p1 as Boolean) Field.Email else null)
            else -> callback(NumberListEvent.OnTabSelected(p1 as CapabilityTabUiState))
        }
    }
}
