package app.secondphone.state2

/**
 * Toggles search; the query is cleared when search is turned off.
 */
class SearchActiveReducer(private val isSearchActive: Boolean) :
    (NumberScreenUiState) -> NumberScreenUiState {
    /**
     * Turning search on keeps the current query; turning it off always resets it to empty.
     */
    override fun invoke(state: NumberScreenUiState) = state.copy(
        isSearchActive = isSearchActive,
        searchQuery = if (isSearchActive) state.searchQuery else "",
    )
}
