package app.alert

import app.call.state.ActiveCallSnapshot
import kotlinx.coroutines.flow.StateFlow

/** The call in progress, if any: the call screen sets it, the launcher and the call screen read it. */
interface CallStateHolder {
    /** Replaces the active call; null when no call is active. */
    fun setCallback(listener: ActiveCallSnapshot?)

    val stateFlow: StateFlow<ActiveCallSnapshot?>
}
