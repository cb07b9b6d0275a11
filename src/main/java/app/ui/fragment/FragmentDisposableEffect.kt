package app.ui.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import kotlin.jvm.internal.Ref

/**
 * Disposable effect callback
 */
class FragmentDisposableEffect(
    val fragmentManager: FragmentManager,
    val fragment: Fragment,
    val state: FragmentSavedStateHolder,
    val removalTracker: Ref.BooleanRef
) : DisposableEffectResult {

    /**
     * State is saved before any remove, while the fragment is still in the manager.
     */
    override fun dispose() {
        fragmentManager.saveFragmentInstanceState(fragment).let { fragmentState ->
            state.savedState.value = fragmentState
        }

        // True until FragmentStartObserver.onStart clears it, meaning the fragment has not started
        // yet.
        if (removalTracker.element) {
            // Removed right away, even if the state has already been saved.
            fragmentManager.commitNow(allowStateLoss = true) {
                remove(fragment)
            }
        } else {
            // commit with allowStateLoss = false throws once the manager has saved its state. Here
            // it only runs when isStateSaved is false.
            if (!fragmentManager.isStateSaved) {
                fragmentManager.commit(allowStateLoss = false) {
                    remove(fragment)
                }
            }
        }
    }
}
