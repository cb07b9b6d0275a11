package app.menu

import androidx.compose.runtime.MutableState

/**
 * Focus listener: on losing focus the current text is checked and the result stored as
 * the error; on gaining focus the error is cleared.
 */
class InputValidationHandler(
    @JvmField val transform: ((String) -> String?)?,
    @JvmField val onChange: ((Boolean) -> Unit)?,
    @JvmField val isValidState: MutableState<Boolean>,
    @JvmField val textState: MutableState<String>,
    @JvmField val errorState: MutableState<String?>
) : (H0.y_2) -> Unit {

    override fun invoke(result: H0.y_2) {
        val focused = result.a()
        // isValidState holds the previous focus value. An event that repeats the same focus state
        // leaves errorState untouched.
        val lostFocus = !focused && isValidState.value
        val gainedFocus = result.a() && !isValidState.value
        if (lostFocus) {
            errorState.value = transform?.invoke(textState.value)
        } else if (gainedFocus) {
            errorState.value = null
        }
        isValidState.value = result.a()
        onChange?.invoke(isValidState.value)
    }
}
