/*
 * Watches the pager's current page, maps each index to the CapabilityTabUiState at that ordinal,
 * drops repeats and hands new tabs to TabChangeCollector; the call suspends until its coroutine is
 * cancelled, since a snapshot flow never completes.
 */
package com.velrato.feature.second_phone.internal.ui.number.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun collectTabChanges(
    pagerState: PagerState,
    isProgrammatic: MutableState<Boolean>,
    currentTab: MutableState<CapabilityTabUiState>,
    onTabSelected: MutableState<(CapabilityTabUiState) -> Unit>,
) {
    // Page numbers index entries directly, so page 2 yields entries[2], and a page past the last
    // entry would throw.
    snapshotFlow { pagerState.currentPage }
        .map { CapabilityTabUiState.entries[it] }
        .distinctUntilChanged()
        .collect(TabChangeCollector(isProgrammatic, currentTab, onTabSelected))
}
