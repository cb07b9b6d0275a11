package com.velrato.feature_onboarding.onboarding.ui

import androidx.compose.foundation.pager.PagerState
import app.ui.onboarding.OnboardingUiState

// Keeps the pager on the page held in the UI state
private suspend fun scrollToCurrentPage(pagerState: PagerState, state: OnboardingUiState) {
    // Skips the animation when the pager already shows that page.
    if (pagerState.currentPage != state.currentPage) {
        pagerState.animateScrollToPage(state.currentPage)
    }
}
