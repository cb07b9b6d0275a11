/*
 * Animates the pager to the state's selected page and raises the shared isScrolling flag during
 * the animation, so the page listener ignores the pages passed on the way.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui

import androidx.compose.foundation.pager.PagerState
import app.dataplan.DataPlanUiState
import androidx.compose.runtime.MutableState

private suspend fun ScrollToPlanTypeEffect(
    onScrollStart: () -> Unit,
    pagerState: PagerState,
    target: DataPlanUiState,
    isScrolling: MutableState<Boolean>
) {
    onScrollStart()
    val currentPage = pagerState.currentPage
    if (currentPage == target.selectedPage) {
        return
    }
    isScrolling.value = true
    try {
        pagerState.animateScrollToPage(target.selectedPage)
    } finally {
        isScrolling.value = false
    }
}
