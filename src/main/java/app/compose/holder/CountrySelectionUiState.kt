/*
 * Immutable state for the country picker. Defaults allow an empty instance, and the updaters in
 * this package build changed copies with copy.
 */
package app.compose.holder

import mvi.UiState
import androidx.compose.ui.text.AnnotatedString

/**
 * actionLabel is the only nullable field.
 */
data class CountrySelectionUiState(
    val title: AnnotatedString = AnnotatedString(""),
    val searchResultsTitle: String = "",
    val emptyResultText: String = "",
    val perMbSuffix: String = "",
    val isSearchMode: Boolean = false,
    val searchText: String = "",
    val isSearchResultsTitleVisible: Boolean = false,
    val isNoResult: Boolean = false,
    val countries: List<CountryUiState> = emptyList(),
    val destinationLabel: String = "",
    val actionLabel: String? = null,
) : UiState
