/*
 * Shows the plan picker for a region, feeding it the view model's state and sending each user
 * action back to the view model's handleAction.
 */
package com.velrato.feature.mobile_data.internal.ui.region_plans.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.plans.ui.PlanPickerScreen
import com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansViewModel

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun RegionPlansScreen(
    viewModel: RegionPlansViewModel,
    modifier: Modifier = Modifier,
) {
    // State is collected only while the lifecycle is at least STARTED, so the picker stops
    // receiving updates when it is not visible.
    val state by viewModel.state.collectAsStateWithLifecycle()

    PlanPickerScreen(
        state = state,
        onAction = viewModel::handleAction,
    )
}
