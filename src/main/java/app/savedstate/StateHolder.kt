package app.savedstate

import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(initialState: Map<String, Any?>) {

    /**
     * LinkedHashMap keeps first-insertion order, and overwriting an existing key does not move it.
     */
    val state = LinkedHashMap(initialState)

    val providers = mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()

    val watchers = mutableMapOf<String, MutableStateFlow<Any?>>()

    val mutableStates = mutableMapOf<String, MutableStateFlow<Any?>>()

    val saver = StateBundleSaver(this)

    /** Stores [value] under [key] and pushes it to any state registered for that key. */
    fun updateValue(value: Any?, key: String) {
        // The plain map is written first, so the value is kept even when no watcher or state
        // exists.
        state[key] = value
        watchers[key]?.value = value
        mutableStates[key]?.value = value
    }
}
