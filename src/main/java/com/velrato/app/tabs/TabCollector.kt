package com.velrato.app.tabs

import messages.ErrorMessages
import app.dispatch.TabPagerAdapter
import com.velrato.app.databinding.FragmentMainTabsBinding
import com.velrato.core.navigation.MainTab
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Moves the tab pager to each emitted [MainTab].
 *
 * - On the first emission the pager jumps to the page without animation.
 * - On later emissions [MainTabsFragment.animateToPage] is used.
 *
 * Also records the last visited position and its page tag on the fragment.
 */
class `TabCollector`(private val refreshed: Ref.BooleanRef, private val `fragment`: `MainTabsFragment`, private val binding: FragmentMainTabsBinding) : FlowCollector<Any?> {
    override suspend fun emit(tab: Any?) {
        // Throws if the emission is not a MainTab; an unlisted tab gives index -1.
        val index = TabPagerAdapter.tabs.indexOf(tab as MainTab)
        if (refreshed.element) {
            `fragment`.animateToPage(index)
        } else {
            binding.viewPager.b(index, false)
        }
        // Repeated emissions of the same tab leave the recorded position and tag untouched.
        if (index != `fragment`.lastVisitedPosition) {
            `fragment`.lastVisitedPosition = index
            `fragment`.pendingPageTag = ErrorMessages.concat(index, "f")
        }

        // Set last, so only the first emission takes the other branch.
        refreshed.element = true
    }
}
