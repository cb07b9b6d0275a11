package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl

/**
 * A focus event node that forwards a focus state to its callback only when it differs from the
 * last state seen. The first event always passes, because the stored state starts as null.
 */
class FocusChangedNode : Modifier.Node(),
                         FocusEventModifierNode {
    var focusState: FocusStateImpl? = null
    lateinit var callback: (FocusState) -> Unit

    override fun onFocusStateChanged(focusState: FocusStateImpl) {
        if (this.focusState != focusState) {
            this.focusState = focusState
            callback.invoke(focusState)
        }
    }
}
