/*
 * Sets the search-mode flag and the search text on a country picker state. All other fields stay
 * unchanged through copy.
 */
package app.compose.holder

import kotlin.jvm.functions.Function1

internal class SearchTextUpdater(
    val isSearchMode: Boolean,
    val searchText: String,
) : Function1<CountrySelectionUiState, CountrySelectionUiState> {
    override fun invoke(uiState: CountrySelectionUiState): CountrySelectionUiState {
        return uiState.copy(
            isSearchMode = isSearchMode,
            searchText = searchText,
        )
    }
}
