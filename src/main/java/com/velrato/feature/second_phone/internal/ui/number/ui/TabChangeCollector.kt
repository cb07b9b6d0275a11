/*
 * Passes distinct tab values to the onTabSelected callback only when no programmatic scroll is
 * flagged and the tab differs from currentTab.
 */
package com.velrato.feature.second_phone.internal.ui.number.ui

import androidx.compose.runtime.MutableState
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import kotlinx.coroutines.flow.FlowCollector

// Reports tab changes made by the user, ignoring those caused by a programmatic scroll.
internal class TabChangeCollector(
    private val isProgrammatic: MutableState<Boolean>,
    private val currentTab: MutableState<CapabilityTabUiState>,
    private val onTabSelected: MutableState<(CapabilityTabUiState) -> Unit>,
) : FlowCollector<CapabilityTabUiState> {
    override suspend fun emit(value: CapabilityTabUiState) {
        // Pages passed while the flag is set are skipped, and a tab equal to currentTab produces
        // no callback.
        if (!isProgrammatic.value && value != currentTab.value) {
            // The lambda is read from its state at emit time, so the most recently stored callback
            // is the one called.
            onTabSelected.value(value)
        }
    }
}
