package app.ui.compose2

import androidx.compose.runtime.MutableState
import focus.FocusStatus
import layout.Coordinates

class StateSetter(
    val tag: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {
    // Tag 0 stores the focus flag, any other tag stores the coordinates.
    override fun invoke(p1: Any?) {
        // Tag 0 throws ClassCastException on a non-FocusStatus argument; other tags also accept
        // null.
        when (tag) {
            0 -> {
                val status = p1 as FocusStatus
                state.value = status.isFocused
            }
            else -> state.value = p1 as Coordinates?
        }
    }
}
