package app.countrycode

import l1.b_2

/**
 * The defaults describe the screen before data arrives: no search text, not in search mode, and an
 * empty list.
 */
data class UiState(
    val title: b_2 = b_2(""),
    val searchText: String = "",
    val isSearchMode: Boolean = false,
    val isLoading: Boolean = false,
    val countries: List<CountryItemUiState> = emptyList(),

    ) : app.mvi.UiState
