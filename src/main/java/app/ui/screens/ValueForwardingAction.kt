package app.ui.screens

import com.velrato.feature_auth.presentation.signup.SignUpContract.Field
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction

/** Wraps the incoming value into an action or a field and hands it to [delegate]. */
internal class ValueForwardingAction(
    private val delegate: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> delegate(SecurityUnlockAction.OnDigitClick(p1 as String))
            else -> delegate(if (p1 as Boolean) Field.Name else null)
        }
        // Always returns Unit, whatever the delegate returns; kind 0 needs a String and other
        // kinds need a Boolean, or the cast throws.
        return Unit
    }
}
