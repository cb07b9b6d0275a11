package app.subscriptions.ui2

import app.io.Buffer
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState

/**
 * Kind 0 expects an Int tab index and any other kind a Buffer; an argument of the wrong type
 * throws ClassCastException.
 */
class ForwardingLambda(private val target: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Maps the selected tab index to its state.
                val index = arg as Int
                // An index outside the entries range throws instead of being clamped.
                target(ActiveExpiredTabUiState.entries[index])
                return Unit
            }
            else -> {
                // Hands every remaining byte of the buffer to the target.
                val buffer = arg as Buffer
                while (true) {
                    if (buffer.exhausted()) {
                        // An already empty buffer returns true without ever calling the target.
                        return true
                    }
                    target(buffer.readByte())
                }
            }
        }
    }
}
