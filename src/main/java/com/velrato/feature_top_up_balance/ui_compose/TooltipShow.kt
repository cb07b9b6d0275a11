/*
 * Opens a tooltip at default mutation priority; being suspend, it must run inside a coroutine.
 */
package com.velrato.feature_top_up_balance.ui_compose

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun showTooltipState(state: TooltipState) {
    state.show(MutatePriority.Default)
}
