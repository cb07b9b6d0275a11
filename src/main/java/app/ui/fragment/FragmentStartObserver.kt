package app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * FragmentStartObserver
 *
 * Sets [removalTracker] to false once the fragment has started, then unregisters itself.
 *
 * @see FragmentDisposableEffect
 */
class FragmentStartObserver(
    val removalTracker: Ref.BooleanRef,
    val fragment: Fragment
) : DefaultLifecycleObserver {

    /**
     * Clearing the flag here makes FragmentDisposableEffect.dispose take the ordinary commit path
     * instead of the immediate removal.
     */
    override fun onStart(owner: LifecycleOwner) {
        removalTracker.element = false
        fragment.lifecycle.removeObserver(this)
    }
}
