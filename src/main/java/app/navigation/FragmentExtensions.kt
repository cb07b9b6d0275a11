/*
 * Runs actions on a ComposeFragment's resumes. whenResumed adds a ResumeActionObserver to each new
 * view lifecycle, gated on the activity being at least RESUMED; runOnceOutsideTabs restores and
 * saves a visited flag, then passes it with the action into DeferredAction.Once.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui3.ComposeFragment
import kotlin.jvm.internal.Ref

internal fun ComposeFragment.whenResumed(action: () -> Unit) {
    val ownerLiveData = viewLifecycleOwnerLiveData
    // Each new view owner gets the action on its resumes; the host is the fragment's activity.
    val addResumeObserver: (Any?) -> Unit = { owner ->
        (owner as LifecycleOwner?)?.lifecycle?.addObserver(
            ResumeActionObserver({ activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true }, action)
        )
    }
    // Observation is tied to the fragment's own lifecycle, so it ends when the fragment is
    // destroyed.
    ownerLiveData.observe(this, ActionObserver(addResumeObserver))
}

internal fun ComposeFragment.runOnceOutsideTabs(action: () -> Unit) {
    val visitedOutsideTabs = Ref.BooleanRef()
    // With no restored state, as on first creation, the flag starts false.
    visitedOutsideTabs.element = savedStateRegistry.consumeRestoredStateForKey("esim_visited_outside_tabs")?.getBoolean("esim_visited_outside_tabs") ?: false

    // Call at most once per fragment: SavedStateRegistry throws when a provider is already
    // registered under this key.
    savedStateRegistry.registerSavedStateProvider("esim_visited_outside_tabs", VisitedStateProvider(visitedOutsideTabs))
    whenResumed(DeferredAction.Once(this, action, visitedOutsideTabs))
}
