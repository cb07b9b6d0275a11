/*
 * Copies the current state-flow values, then the provider outputs, into the holder's map and
 * returns that map as a Bundle.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import n3.d_2

/** Saves the contents of [stateHolder] into a bundle. */
class StateBundleSaver(val stateHolder: StateHolder) : d_2.b_2 {

    override fun a(): Bundle {
        val stateMap = stateHolder
        stateMap.mutableStates.toMap().forEach {
            stateMap.updateValue(it.value.value, it.key)
        }
        // Providers run second, so their value wins for a key found in both maps.
        stateMap.providers.toMap().forEach {
            stateMap.updateValue(it.value.a(), it.key)
        }
        return bundleOf(*stateMap.state.map { (key, value) -> key to value }.toTypedArray())
    }
}
