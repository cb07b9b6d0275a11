package app.navigation2

import app.nav.result.MainTabNavigator
import com.velrato.core.navigation.MainTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TabsState: MainTabNavigator {
    private val tabFlow: MutableStateFlow<MainTab> = MutableStateFlow(MainTab.Numbers)
    override val tab: StateFlow<MainTab> = tabFlow.asStateFlow()
    /**
     * NavigationHost bumps this on every tabs request, so each reselect emits a new count.
     */
    val reselectCounter: MutableStateFlow<Int> = MutableStateFlow(0)
    override val onReselect: StateFlow<Int> = reselectCounter.asStateFlow()
    private val requestedTabFlow: MutableStateFlow<MainTab?> = MutableStateFlow(null)
    override val requestedTab: StateFlow<MainTab?> = requestedTabFlow.asStateFlow()

    /**
     * Clears only if the request still equals tab, so a newer request set in between survives.
     */
    override fun consumeRequestedTab(tab: MainTab): Boolean =
        requestedTabFlow.compareAndSet(tab, null)

    fun selectTab(target: MainTab, withSearch: Boolean) {
        // The request is written before the tab, so a collector reacting to the tab change finds
        // it set.
        if (withSearch) requestedTabFlow.value = target
        tabFlow.value = target
    }
}
