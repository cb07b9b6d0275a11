package com.velrato.feature.second_phone.internal.ui.number.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState

// Flags the scroll as programmatic while the pager animates to the target tab.
internal suspend fun scrollToTab(
    pagerState: PagerState,
    targetState: CapabilityTabUiState,
    loading: MutableState<Boolean>,
) {
    // Already on the target page, so there is no scroll and the flag stays untouched.
    if (pagerState.currentPage != targetState.ordinal) {
        loading.value = true
        try {
            pagerState.animateScrollToPage(targetState.ordinal)
        } finally {
            // Reset in finally so a cancelled or failed animation never leaves the flag set.
            loading.value = false
        }
    }
}
