/*
 * Holds the selected main tab, a counter bumped on each main tabs navigation, and a one-shot
 * request to open a tab with search, each exposed as a read-only StateFlow through
 * MainTabNavigator. selectTab writes the request before the tab, and consumeRequestedTab clears
 * the request once it is read.
 */
package app.navigation2

import app.nav.result.MainTabNavigator
import com.velrato.core.navigation.MainTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TabsState: MainTabNavigator {
    private val tabFlow: MutableStateFlow<MainTab> = MutableStateFlow(MainTab.Numbers)
    val tab: StateFlow<MainTab> = tabFlow.asStateFlow()
    override fun homeFlow(): StateFlow<MainTab> = tab
    /**
     * Public and mutable so the navigation host can increment it; readers use onReselect.
     */
    val reselectCounter: MutableStateFlow<Int> = MutableStateFlow(0)
    val onReselect: StateFlow<Int> = reselectCounter.asStateFlow()
    override fun profileFlow(): StateFlow<Int> = onReselect
    private val requestedTabFlow: MutableStateFlow<MainTab?> = MutableStateFlow(null)
    val requestedTab: StateFlow<MainTab?> = requestedTabFlow.asStateFlow()
    override fun searchFlow(): StateFlow<MainTab?> = requestedTab

    /**
     * Clears the request only when it matches tab, returning true just once per request. For
     * example, after a request for Numbers, the first call with Numbers returns true and the
     * second returns false.
     */
    fun consumeRequestedTab(tab: MainTab): Boolean =
        requestedTabFlow.compareAndSet(tab, null)

    /** The interface's name for [consumeRequestedTab]: true when [mainTabKey] was requested with search. */
    override fun isTabEnabled(mainTabKey: MainTab): Boolean = consumeRequestedTab(mainTabKey)

    fun selectTab(target: MainTab, withSearch: Boolean) {
        // The request is written before the tab, so it is already in place when the tab value
        // changes.
        if (withSearch) requestedTabFlow.value = target
        tabFlow.value = target
    }
}
