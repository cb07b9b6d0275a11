/*
 * Saves the shared visited flag under "esim_visited_outside_tabs", reading it at each save, so
 * changes after registration are kept.
 */
package app.navigation

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.core.os.bundleOf
import kotlin.jvm.internal.Ref

internal class VisitedStateProvider(
    private val visitedOutsideTabs: Ref.BooleanRef,
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle =
        bundleOf("esim_visited_outside_tabs" to visitedOutsideTabs.element)
}
