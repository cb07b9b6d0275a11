package app.savedstate

import n3.d_2
import qn.p_2

class StateHolder(initialState: Map<String, Any?>) {

    /**
     * LinkedHashMap keeps first-insertion order, and overwriting an existing key does not move it.
     */
    val state = LinkedHashMap(initialState)

    val providers = mutableMapOf<String, d_2.b_2>()

    val watchers = mutableMapOf<String, p_2<Any?>>()

    val mutableStates = mutableMapOf<String, p_2<Any?>>()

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
