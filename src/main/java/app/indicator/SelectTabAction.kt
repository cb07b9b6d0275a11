/*
 * A no-argument action whose mode picks its body: mode 0 passes the stored enum to its callback,
 * and other modes update text state.
 */
package app.indicator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Shared click/update action; mode selects which one runs.
class SelectTabAction(
    private val mode: Int,
    private val callback: Any,
    private val value: Any,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> (callback as (Enum<*>) -> Unit).invoke(value as Enum<*>)

            else -> {
                val textValue = callback as TextFieldValue
                val textState = value as MutableState<TextFieldValue>
                // Only a change in selection or composition triggers a write; a value that differs
                // only in text is ignored.
                if (textValue.selection != textState.value.selection || textValue.composition != textState.value.composition) {
                    textState.value = textValue
                }
            }
        }
    }
}
