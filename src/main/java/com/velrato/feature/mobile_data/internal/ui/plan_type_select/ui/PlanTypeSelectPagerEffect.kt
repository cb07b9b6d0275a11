/*
 * Turns the pager's current page into a page-selected action, reporting only user-driven changes
 * to a page other than the one already held in shared state.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.dataplan.DataPlanAction
import androidx.compose.runtime.MutableState

private suspend fun PlanTypeSelectPagerEffect(
    pagerState: PagerState,
    onPlanTypeSelected: (DataPlanAction) -> Unit,
    isScrolling: MutableState<Boolean>,
    currentPage: MutableState<Int>
) {
    // snapshotFlow emits only when currentPage changes, and collect suspends until the calling
    // coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }
        .collect { page ->
            // Ignore pages passed during a programmatic scroll and the page already selected
            if (!isScrolling.value && page != currentPage.value) {
                onPlanTypeSelected(DataPlanAction.OnPageSelected(page))
            }
        }
}
