/*
 * Builds a searchable list of countries with phone codes for a country-code picker and keeps it in
 * the screen state. At construction it logs a show event, sets the title, then turns each provider
 * entry into a row holding the entry, its translated name and a ready UI item, stored in
 * allCountries. applyFilter reads searchText from the current state and publishes the matching
 * items. setSearchText stores the new text before filtering, so the filter sees it.
 */
package app.countrycode

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.common.contract.ResourceProvider
import app.locale.CountryPhoneList
import app.locale.FlagResources
import app.model3.CountryCodeEntry
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.navigation.requireRouteFromSavedState
import app.ui3.MviViewModel
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.CountriesCodeRoute
import androidx.compose.ui.text.AnnotatedString

class CountryCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val appContext: Context,
    countryCodesProvider: CountryPhoneList,
    private val analyticsManager: AnalyticsManager,
    private val resources: ResourceProvider,
    private val navigator: RouteNavigator,
    private val resultReporter: RouteResultStore
) : MviViewModel<UiState, CountryListAction, KeyboardEvent>(UiState()) {

    var initialized : Boolean = false
    /**
     * Keeps the translated name beside the item so search can match it, though the item itself
     * shows the untranslated name.
     */
    private class CountryRow(
        val entry: CountryCodeEntry,
        val translatedName: String,
        val item: CountryItemUiState
    )

    private val countryCode : CountriesCodeRoute.CountryCode = savedStateHandle.requireRouteFromSavedState()

    /**
     * Full unfiltered list; filtered results are derived from it on each search and never written
     * back.
     */
    private val allCountries = mutableListOf<CountryRow>()

    init {
        analyticsManager.logEvent("choose_country_code_show")

        updateState      {
            copy(
                title = AnnotatedString(resources.getString("choose_country_code_title")))
        }
    /**
     * Loading stays true until applyFilter at the end of init publishes the first list.
     */
    updateState { copy(isLoading = true) }

    allCountries.clear()

    allCountries += countryCodesProvider.buildCountryList().map { country ->
        val translatedName = FlagResources.getCountryName(
            resources,
            country.countryShortCode
        )

        // A phone code of 44 becomes the text (+44).
        val item = CountryItemUiState(
            countryShortCode = country.countryShortCode,
            countryName = country.countryName,
            phoneCodeText = "(+${country.phoneCode})",
            flagRes = FlagResources.getFlagResId(appContext, country.countryShortCode)
        )

        CountryRow(
            entry = country,
            translatedName = translatedName,
            item = item
        )
    }

    applyFilter()
    }

    fun applyFilter() {
        val query = currentState.searchText
        // Matches the query against the original name, the phone code and the translated name
        val filtered = allCountries.filter { row ->
            row.entry.countryName.contains(query, ignoreCase = true) ||
                    row.entry.phoneCode.contains(query, ignoreCase = true) ||
                    row.translatedName.contains(query, ignoreCase = true)
        }.map { it.item }

        updateState { copy(countries = filtered, isLoading = false) }
    }

    fun setSearchText(text: String) {
        // Equal text is ignored, so repeated input triggers no extra state updates or filtering.
        if (text != currentState.searchText) {
            updateState { copy(searchText = text) }
            applyFilter()
        }
    }
}
