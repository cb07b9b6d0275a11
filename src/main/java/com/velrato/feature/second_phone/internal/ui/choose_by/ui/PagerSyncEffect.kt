package com.velrato.feature.second_phone.internal.ui.choose_by.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import app.secondphone.choose.ChooseByUiState

// Moves the pager to the selected tab when the two are out of sync.
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun PagerSyncEffect(pagerState: PagerState, state: ChooseByUiState) {
    // The tab ordinal doubles as the page index, so page order must match tab order.
    if (pagerState.currentPage != state.tab.ordinal) {
        pagerState.scrollToPage(state.tab.ordinal)
    }
}
