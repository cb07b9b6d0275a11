/*
 * Immutable screen state that the view model replaces through copy on every action.
 */
package app.dataplan

import mvi.UiState

data class DataPlanUiState(
    val selectedPage: Int = 0,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,

    val isSearchAvailable: Boolean = true
) : UiState
