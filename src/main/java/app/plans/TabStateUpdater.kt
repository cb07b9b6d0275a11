/*
 * A state transform that picks the selected tab from which tabs have entries. It resets loading
 * and refreshing, then passes the result to the view model to build the final state.
 */
package app.plans

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataState
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState

class TabStateUpdater(
    private val hasActive: Boolean,
    private val hasExpired: Boolean,
    private val keepActive: Boolean,
    private val viewModel: MobileDataMainViewModel
) : (UiState) -> UiState {

    override fun invoke(current: UiState): UiState {
        // With both tabs present, keepActive forces ACTIVE; otherwise the current choice is kept.
        // With one tab present, that tab is chosen. With neither, ACTIVE is the default.
        val tab = when {
            hasActive && hasExpired -> if (keepActive) ActiveExpiredTabUiState.ACTIVE else current.selectedTab
            hasActive -> ActiveExpiredTabUiState.ACTIVE
            hasExpired -> ActiveExpiredTabUiState.EXPIRED
            else -> ActiveExpiredTabUiState.ACTIVE
        }

        // Loading is set to Idle and refreshing is cleared before buildUiState derives the rest
        // from the updated copy.
        val updated = current.copy(selectedTab = tab, loadState = MobileDataState.Idle, isRefreshing = false)
        return viewModel.buildUiState(updated)
    }
}
