/*
 * Renders UnavailablePlanContent from the view model's state, and routes every UI action back to
 * handleAction.
 */
package com.velrato.feature.mobile_data.internal.ui.reactivate_plan.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixViewModel
import reactivation.UnavailablePlanContent

@Composable
internal fun IxviNixScreen(
    viewModel: IxviNixViewModel,
    modifier: Modifier,
    padding: Dp,
) {
    // Collects only while the lifecycle is at least STARTED, and recomposes with the latest state
    // when the screen returns.
    val state by viewModel.state.collectAsStateWithLifecycle()
    UnavailablePlanContent(
        state = state,
        onUiAction = viewModel::handleAction,
        modifier = modifier,
        padding = padding,
    )
}
