/*
 * A state reducer that replaces the call list with the view model's items, filtered for the
 * selected tab, and sets the loading flag given at construction. All other state fields are copied
 * unchanged.
 */
package app.callhistory

import com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel

internal class HistoryFilterAction(
    private val viewModel: SpHistoryViewModel,
    private val loading: Boolean
) : (UiState) -> UiState {
    /**
     * viewModel.items is read each time this runs, not captured when the action is built.
     */
    override fun invoke(state: UiState): UiState = state.copy(
        calls = SpHistoryViewModel.filterByTab(viewModel.items, state.selectedTab),
        isLoading = loading
    )
}
