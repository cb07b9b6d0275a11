/*
 * Screen state holding the title, search text and mode, a loading flag and the filtered country
 * rows.
 */
package app.countrycode

import androidx.compose.ui.text.AnnotatedString

data class UiState(
    val title: AnnotatedString = AnnotatedString(""),
    val searchText: String = "",
    val isSearchMode: Boolean = false,
    val isLoading: Boolean = false,
    val countries: List<CountryItemUiState> = emptyList(),

    ) : mvi.UiState
