package app.countrycode

/**
 * Actions the country-code screen can send: search text edits, search, clear and done events,
 * choosing a country by short code, and going back.
 */
sealed interface CountryListAction : mvi.UiAction {
    data class OnSearchTextChange(val text: String) : CountryListAction
    data object OnSearchClick : CountryListAction
    data class OnCountryClick(val countryShortCode: String) : CountryListAction
    data object OnBackClick : CountryListAction
    data object OnClearSearchClick : CountryListAction
    data object OnClearSearchResultsClick : CountryListAction
    data object OnSearchDone : CountryListAction
}
