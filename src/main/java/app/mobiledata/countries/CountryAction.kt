/*
 * User events that the country list screen sends to its view model's onAction.
 */
package app.mobiledata.countries

import mvi.UiAction

sealed interface CountryAction : UiAction {
    data class OnSearchQueryChange(val query: String) : CountryAction
    data class OnCountryClick(val id: Int) : CountryAction
}
