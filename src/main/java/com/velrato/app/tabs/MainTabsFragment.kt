/*
 * Hosts the main tab pages in a ViewPager2 under a bottom bar and keeps the two in step through
 * the injected tabsState. A bottom-bar tap or a swipe calls selectTab, and the collector started
 * in onViewCreated moves the pager and the bar selection to each tab it emits. The pager moves by
 * an animated fake drag. The enter transition stays postponed until the current page's view is
 * laid out, and that page is then scrolled to the top. Child pages call back through PageHost to
 * claim a one-shot pending flag and to hide the bottom bar, which is reapplied whenever the shown
 * page resumes.
 */
package com.velrato.app.tabs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.velrato.app.R
import com.velrato.app.databinding.FragmentMainTabsBinding
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.MainTab
import com.velrato.core.ui.widgets.BottomBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dispatch.HiltBaseFragment
import app.dispatch.TabPagerAdapter
import payment.ActionContent
import app.ui3.ComposeFragment
import pages.PageHost
import app.ui3.SlideAnimFragment
import app.nav.result.RouteNavigator
import app.navigation2.TabsState

@AndroidEntryPoint
class MainTabsFragment : HiltBaseFragment(), PageHost {

    @Inject lateinit var navigator: RouteNavigator
    @Inject lateinit var tabsState: TabsState

    private var binding: FragmentMainTabsBinding? = null
    /**
     * Tag ("f" plus pager position) of a newly selected page that has not yet claimed it through
     * consumePendingPage.
     */
    internal var pendingPageTag: String? = null
    /**
     * Pager position last seen by onPageSelected, or -1 before any. It is saved across recreation
     * so the same position is not re-armed as pending.
     */
    internal var lastVisitedPosition = -1
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Tags of pages that asked to hide the bottom bar. They are checked each time a page resumes.
     */
    private val hiddenPageTags = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the view exists, so setItems and the first setCurrentItem start on the
        // saved tab. The stored name must match a MainTab constant, or valueOf throws.
        savedInstanceState?.getString(STATE_SELECTED_TAB)?.let { value ->
            tabsState.selectTab(MainTab.valueOf(value), false)
        }
        lastVisitedPosition = savedInstanceState?.getInt(STATE_LAST_VISITED_POSITION, -1) ?: -1
        // Registered for the fragment's whole lifetime, paired with onDestroy. It is
        // non-recursive, so only direct child pages report.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    override fun onDestroy() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches everything that refers to this view before binding is cleared. Cancelling the
        // animator also runs its end listener, which ends a fake drag that is still in progress.
        view?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        view?.removeCallbacks(deferredScrollTask)
        scrollAnimator?.cancel()
        scrollAnimator = null
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SELECTED_TAB, tabsState.tab.value.name)
        outState.putInt(STATE_LAST_VISITED_POSITION, lastVisitedPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentMainTabsBinding.bind(view).also { this.binding = it }

        // The transition starts by itself after 700 ms if the pre-draw listener has not started it
        // sooner.
        postponeEnterTransition(700L, TimeUnit.MILLISECONDS)
        view.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keeps the bottom bar clear of the system bars. The insets go back unconsumed.
            binding.bottomBar.updatePadding(bottom = systemBars.bottom)
            insets
        }
        // The pager's listener hands the insets back unchanged, so the pager adds no padding of
        // its own from them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager) { _, insets -> insets }
        // Requests a new inset pass once the view is attached, so the listeners above run even if
        // insets were dispatched earlier.
        binding.root.doOnAttach { it.requestApplyInsets() }

        binding.bottomBar.apply {
            // Item ids 0, 1, 3 and 4 match MainTab.position, not the pager index. Id 2 is the
            // extra item.
            setItems(
                listOf(
                    BottomBar.Item(0, R.string.nav_people, R.drawable.ic_fire),
                    BottomBar.Item(1, R.string.nav_discover, R.drawable.ic_search),
                    BottomBar.Item(3, R.string.nav_matches, R.drawable.ic_messages),
                    BottomBar.Item(4, R.string.nav_profile, R.drawable.ic_profile_tab),
                ),
                BottomBar.Item(2, R.string.lounges, R.drawable.ic_messages),
                tabsState.tab.value.position,
            )
            itemSelectListener = { item ->
                // The listener gets the bottom bar item; the extra item (id 2) opens the add menu.
                if (item.id == 2) navigator.navigate(CommonRoute.AddMenu())
                else TabPagerAdapter.tabs.firstOrNull { it.position == item.id }?.let { tab -> tabsState.selectTab(tab, false) }
            }
        }

        binding.viewPager.apply {
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            isUserInputEnabled = true
            adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            // The initial jump is not animated. pageChangeListener is registered only afterwards.
            setCurrentItem(TabPagerAdapter.tabs.indexOf(tabsState.tab.value), false)
            registerOnPageChangeCallback(pageChangeListener)
        }

        // Both coroutines belong to the view lifecycle scope and end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeAddMenu() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Tabs set by the pager itself come back through here too. animateToPage returns at
            // once when the pager already shows that page.
            tabsState.tab.collect { tab ->
                animateToPage(TabPagerAdapter.tabs.indexOf(tab))
                binding.bottomBar.animateSelection(tab.position)
            }
        }
    }

    override fun isCurrentPage(page: SlideAnimFragment): Boolean = page == currentFragment

    /**
     * Returns true at most once per selection. For example, selecting position 2 sets "f2"; the
     * first call from the page tagged "f2" gets true and clears it, and later calls get false.
     */
    override fun consumePendingPage(page: ComposeFragment): Boolean {
        val tag = page.tag ?: return false
        if (tag == pendingPageTag) {
            pendingPageTag = null
            return true
        }
        return false
    }

    private val currentFragment: Fragment?
        get() = binding?.viewPager?.run { childFragmentManager.findFragmentByTag("f$currentItem") }

    internal fun animateToPage(position: Int) {
        val binding = binding ?: return
        val viewPager = binding.viewPager

        scrollAnimator?.cancel()
        scrollAnimator = null

        // Measured after the previous animation is cancelled, so it counts from the page the pager
        // holds now.
        val pageOffset = position - viewPager.currentItem
        if (pageOffset == 0) return

        val pageWidth = viewPager.width - viewPager.paddingLeft - viewPager.paddingRight
        // Falls back to the pager's own smooth scroll when the width is unknown, a scroll is
        // already under way, or the fake drag cannot begin.
        if (pageWidth <= 0 || viewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(position, true)
            return
        }

        // Drives a fake drag so the page switch gets its own duration and interpolator.
        val direction = if (viewPager.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1f else -1f
        var draggedDistance = 0f
        scrollAnimator = ValueAnimator.ofFloat(
            0f,
            pageOffset * pageWidth * direction,
        ).apply {
            duration = 200L
            interpolator = DecelerateInterpolator(1.5f)
            addUpdateListener { animator ->
                val currentValue = animator.animatedValue as Float
                if (viewPager.isFakeDragging) {
                    // fakeDragBy takes a relative distance, so each frame drags only by the step
                    // since the last one.
                    viewPager.fakeDragBy(currentValue - draggedDistance)
                }
                draggedDistance = currentValue
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // This also runs after cancel. Ending the drag lets the pager settle on
                        // the nearest page.
                        if (viewPager.isFakeDragging) {
                            viewPager.endFakeDrag()
                        }
                    }
                },
            )
            start()
        }
    }

    private val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Always returns true, so drawing is never held back. The listener only waits, frame
            // by frame, for the current page to be laid out.
            val rootView = view ?: return true
            val currentFragment = currentFragment ?: return true
            val fragmentView = currentFragment.view ?: return true
            if (!fragmentView.isLaidOut) return true

            // Removes itself so the rest runs once per view. The transition start is posted rather
            // than run inside the draw pass.
            rootView.viewTreeObserver.removeOnPreDrawListener(this)
            rootView.post { startPostponedEnterTransition() }
            // The scroll to top follows config_shortAnimTime plus 100 ms later.
            rootView.postDelayed(
                deferredScrollTask,
                resources.getInteger(R.integer.config_shortAnimTime).toLong() + 100L,
            )
            return true
        }
    }

    private val deferredScrollTask = Runnable {
        (currentFragment as? ComposeFragment)?.scrollToTop()
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Maps the pager index back to a tab through the order of TabPagerAdapter.tabs.
            val tab = TabPagerAdapter.tabs[position]
            binding?.bottomBar?.let { bottomBar ->
                val itemId = tab.position
                // Skips the animation when the bar already shows this tab, for example after a tap
                // on it.
                if (itemId != bottomBar.selectedId) {
                    bottomBar.animateSelection(itemId)
                }
            }
            tabsState.selectTab(tab, false)

            // Re-arms pendingPageTag only when the position changes. So 2 → 1 → 2 arms twice, but
            // a repeated report of the same position does not arm it again.
            if (position != lastVisitedPosition) {
                lastVisitedPosition = position
                pendingPageTag = "f$position"
            }
        }
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Pages that resume while off-screen set neither the activity style nor the bar
            // visibility.
            if (f != currentFragment) return

            if (f is SlideAnimFragment) {
                (activity as? ActionContent)?.applyFragmentStyle(f)
            }

            binding?.bottomBar?.isVisible = f.tag !in hiddenPageTags
        }
    }

    override fun setPageVisibility(page: SlideAnimFragment, visible: Boolean) {
        // The choice is stored by tag so it is reapplied when the page resumes. It takes effect at
        // once only for the page now shown.
        val tag = page.tag ?: return
        if (visible) {
            hiddenPageTags -= tag
        } else {
            hiddenPageTags += tag
        }

        if (page == currentFragment) {
            binding?.bottomBar?.isVisible = visible
        }
    }

    companion object {
        private const val STATE_SELECTED_TAB = "main_tabs_selected_tab"
        private const val STATE_LAST_VISITED_POSITION = "main_tabs_last_visited_position"
        /**
         * -1 is the value of ViewPager2's default offscreen limit.
         */
        private const val OFFSCREEN_PAGE_LIMIT = -1

        // Bottom bar item id of a tab; id 2 belongs to the extra item, not to a tab.
        private val MainTab.position: Int
            get() = when (this) {
                MainTab.Numbers -> 0
                MainTab.MobileData -> 1
                MainTab.Support -> 3
                MainTab.Settings -> 4
            }
    }
}
