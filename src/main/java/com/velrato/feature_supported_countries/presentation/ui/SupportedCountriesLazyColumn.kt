package com.velrato.feature_supported_countries.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.compose.holder.CountrySelectionUiState

/**
 * Content of the countries list: an optional search results title, then either the
 * "no result" item or one item per country.
 */
class SupportedCountriesLazyColumn(
    private val state: CountrySelectionUiState,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        if (state.isSearchResultsTitleVisible) {
            lazyColumn.item(key = "search_results_title") {
                SectionTitle(state.searchResultsTitle)
            }
        }

        // The no-result item replaces the whole country list rather than following it.
        if (state.isNoResult) {
            lazyColumn.item(key = "no_result") {
                EmptySearchResult(state.emptyResultText)
            }
        } else {
            // Keys are unique in the list (the view model numbers repeated ids), because duplicate lazy keys throw.
            lazyColumn.items(
                items = state.countries,
                key = { country -> country.key },
            ) { country ->
                CountryItem(country, state.perMbSuffix, state.destinationLabel)
            }
        }
    }
}
