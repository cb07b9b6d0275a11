/*
 * Turns a UiState into one with search toggled; turning search off also clears the query.
 */
package app.phone.ui

class SearchActiveReducer(
    private val enabled: Boolean,
) : (UiState) -> UiState {
    override fun invoke(p1: UiState): UiState =
        p1.copy(
            isSearchActive = enabled,
            searchQuery = if (enabled) p1.searchQuery else "",
        )
}
