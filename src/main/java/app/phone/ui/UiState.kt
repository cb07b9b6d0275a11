/*
 * Screen state for the phone state list; it starts loading, with no error, search off and no rows.
 */
package app.phone.ui

import app.country.StateRowUiState

data class UiState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
    val states: List<StateRowUiState> = emptyList(),
) : presentation.UiState
