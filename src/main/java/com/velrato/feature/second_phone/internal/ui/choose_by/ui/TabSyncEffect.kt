/*
 * Turns each new pager page into a tab and, when that tab differs from the held tab state, passes
 * it to the stored handler; collection suspends until its coroutine is cancelled.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract.Tab
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.MutableState

// Reports the pager's current page as the selected tab when it differs from the current one.
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun TabSyncEffect(pagerState: PagerState, tabState: MutableState<Tab>, currentTabHandler: MutableState<(Tab) -> Unit>) {
    // Page index maps to a tab by ordinal position, so page 1 yields the second entry.
    snapshotFlow { pagerState.currentPage }
        .map { page -> Tab.entries[page] }
        .distinctUntilChanged()
        .collect { tab ->
            if (tab != tabState.value) {
                // The handler is read at each emission, so a replaced handler applies without
                // restarting collection.
                currentTabHandler.value(tab)
            }
        }
}
