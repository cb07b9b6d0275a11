/*
 * Keeps the tab pager in step with the tabs state while the fragment's view is started.
 */
package com.velrato.app.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.app.databinding.FragmentMainTabsBinding
import kotlin.jvm.internal.Ref

internal suspend fun `MainTabsFragment`.observeTabsState(binding: FragmentMainTabsBinding) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A fresh flag is made for each start cycle, so the first tab after every restart jumps
        // there without animation.
        val refreshed = Ref.BooleanRef()
        getTabsState().tab
            .collect(`TabCollector`(refreshed, this@observeTabsState, binding))
    }
}
