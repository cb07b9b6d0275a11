package app.alert

import app.call.state.ActiveCallSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the active call in memory for the app's lifetime (one instance per app); starts with no call. */
class ActiveCallStore : CallStateHolder {
    private val state = MutableStateFlow<ActiveCallSnapshot?>(null)

    override val stateFlow: StateFlow<ActiveCallSnapshot?> = state.asStateFlow()

    override fun setCallback(listener: ActiveCallSnapshot?) {
        state.value = listener
    }
}
