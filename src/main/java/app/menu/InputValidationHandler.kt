package app.menu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Focus listener: on losing focus the current text is checked and the result stored as
 * the error; on gaining focus the error is cleared.
 */
class InputValidationHandler(
    @JvmField val transform: ((String) -> String?)?,
    @JvmField val onChange: ((Boolean) -> Unit)?,
    @JvmField val wasFocusedState: MutableState<Boolean>,
    @JvmField val textState: MutableState<String>,
    @JvmField val errorState: MutableState<String?>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused
        // wasFocusedState holds the previous focus value. An event that repeats the same focus state
        // leaves errorState untouched.
        val lostFocus = !focused && wasFocusedState.value
        val gainedFocus = focusState.isFocused && !wasFocusedState.value
        if (lostFocus) {
            errorState.value = transform?.invoke(textState.value)
        } else if (gainedFocus) {
            errorState.value = null
        }
        wasFocusedState.value = focusState.isFocused
        onChange?.invoke(wasFocusedState.value)
    }
}
