/*
 * Attaches once to a SavedStateRegistryOwner while its lifecycle is still INITIALIZED. It runs the
 * onAttach callback and then registers a RestarterObserver that keeps started in step with the
 * lifecycle.
 */
package restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistryOwner
import app.ui.state2.ComponentRegistry

public class SavedStateRestarter(
    private val owner: SavedStateRegistryOwner,
    private val onAttach: () -> Unit
) {
    internal var attached: Boolean = false
    internal var savedState: Bundle? = null
    internal var restored: Boolean = false
    internal val components = ComponentRegistry()
    internal val providers = mutableMapOf<String, Provider>()
    /**
     * Starts true and changes only when the observer sees ON_STOP or ON_START.
     */
    internal var started: Boolean = true

    public fun attach() {
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        // The callback runs before the observer is added and before attached is set, so if it
        // throws, attached stays false.
        onAttach()
        owner.lifecycle.addObserver(RestarterObserver(this))
        attached = true
    }
}
