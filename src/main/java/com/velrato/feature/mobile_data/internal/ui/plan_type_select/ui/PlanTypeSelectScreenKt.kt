/*
 * Binds PlanTypeSelectViewModel to PlanTypeSelectContent: state is collected with lifecycle
 * awareness, actions go to handleAction, and each pager index is mapped to its page composable.
 * Close events are collected only while the lifecycle is at least STARTED, and each one calls
 * onBack.
 */
@file:JvmName("PlanTypeSelectScreenKt")

package com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature.mobile_data.internal.ui.plan_type_select.PlanTypeSelectViewModel

@Composable
fun PlanTypeSelectScreen(
    viewModel: PlanTypeSelectViewModel,
    mobileDataCountriesViewModel: () -> Unit,
    regionsViewModel: () -> Unit,
    elleDorViewModel: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle cancels collection below STARTED and restarts it on each return, so onBack
    // is not called while the screen is stopped.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.closeEvents.collect { onBack() }
        }
    }
    PlanTypeSelectContent(
        uiState = uiState,
        onAction = viewModel::handleAction,
        page = { pageIndex ->
            when (pageIndex) {
                0 -> CountriesPlansPage(mobileDataCountriesViewModel, viewModel, uiState)
                // The else branch covers index 2 and any other index the pager asks for.
                1 -> RegionsPlansPage(regionsViewModel, viewModel, uiState)
                else -> ElleDorPage(elleDorViewModel, viewModel, uiState)
            }
        }
    )
}
