package com.velrato.core.ui.compose.product

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.x_2

/**
 * Passes Default priority rather than UserInput or PreventUserInput.
 */
private suspend fun dordeNoScrollAction(scrollState: x_2) {
    scrollState.c(
        MutatePriority.Default)
}
