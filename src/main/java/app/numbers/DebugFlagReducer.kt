/*
 * Turns search on or off from a flag; turning it off also clears the query.
 */
package app.numbers

class DebugFlagReducer(
    private val showDebugSuccess: Boolean
) : (NumberUiState) -> NumberUiState {
    override fun invoke(state: NumberUiState) =
        state.copy(
            isSearchActive = showDebugSuccess,
            searchQuery = if (showDebugSuccess) state.searchQuery else "",
        )
}
