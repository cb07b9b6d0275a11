/*
 * Reduces DataPlanAction into DataPlanUiState through updateState, logs a show event when the
 * screen arguments arrive, and emits back navigation as a one-off effect instead of storing it in
 * state.
 */
package app.dataplan

import app.ui3.MviViewModel
import com.velrato.core.analytics.AnalyticsManager

class DataPlanViewModel(
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<DataPlanUiState, DataPlanAction, NavigationEvent>(DataPlanUiState()) {

    override fun onAction(action: DataPlanAction) {
        when (action) {
            is DataPlanAction.OnArgsReceived -> {
                analyticsManager.logEvent("choose_data_plan_show")
                // When the flag is false, selectedPage stays at its current value, which is 0 on a
                // fresh state.
                if(action.startWithRegional) {
                    updateState { copy(selectedPage = 1)}
                }
            }

            is DataPlanAction.OnPageSelected -> {
                // The index is stored as given, with no range check.
                updateState { copy(selectedPage = action.index) }
            }

            DataPlanAction.OnSearchToggle ->
                updateState {
                    // Inside copy, isSearchActive still holds the old value. Opening search (false
                    // to true) keeps the query, and closing it (true to false) clears the query to
                    // an empty string.
                    copy(
                        isSearchActive = !isSearchActive,
                        searchQuery = if (!isSearchActive) searchQuery else ""
                    )
                }

            is DataPlanAction.OnSearchQueryChange ->
                updateState { copy(searchQuery = action.query) }

            DataPlanAction.OnClearSearch ->
                updateState { copy(searchQuery = "", isSearchActive = false) }

            DataPlanAction.OnBackClick -> sendEffect(NavigationEvent.Back.BACK)
        }
    }
}
