/*
 * Holds the country search screen's state as one immutable value whose defaults describe a loading
 * screen with no error, no active search and no countries.
 */
package app.countrysearch

import mvi.UiState
import app.country.CountryCodeRowUiState

data class CountrySearchUiState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
    val platformName: String = "",
    val countries: List<CountryCodeRowUiState> = emptyList(),
) : UiState {
    /**
     * Lists every field under the label UiState instead of the class name.
     */
    override fun toString(): String =
        "UiState(isLoading=$isLoading, errorMessage=$errorMessage, isSearchActive=$isSearchActive, " +
            "searchQuery=$searchQuery, platformName=$platformName, countries=$countries)"
}
