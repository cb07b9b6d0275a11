package app.compose.holder

import R5.UiState
import l1.AnnotatedText

/**
 * Every field has a default, so the no-argument constructor gives an empty, non-search state;
 * actionLabel alone defaults to null.
 */
internal data class CountrySelectionUiState(
    val title: AnnotatedText = AnnotatedText(""),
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
