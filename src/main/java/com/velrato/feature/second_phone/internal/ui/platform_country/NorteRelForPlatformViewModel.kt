/*
 * Drives the per-platform country picker: once a platform arrives, one coroutine collects that
 * platform's countries and caches display names and counts by ISO, while loadData separately
 * fetches and only sets the loading, error and network flags. Every change to the country list or
 * the search query goes through updateCountries, which rebuilds searchResults from the cached
 * list. The platform must be set before retry or country selection can do anything.
 */
package com.velrato.feature.second_phone.internal.ui.platform_country

import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import app.country.CountryCodeRowUiState
import app.countrysearch.CountrySearchUiState
import app.lambdas.ActionHandler1
import app.model3.PlatformEntry
import app.model3.Result2
import app.nav.PhoneCountriesByPlatformUseCase
import app.nav.PhoneCountriesUseCase
import app.nav.result.RouteNavigator
import app.navigation.mapper.toPlatformArgs
import app.numbers.filter.TextProcessor
import app.ui3.MviViewModel
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.core.navigation.SecondPhoneRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class NorteRelForPlatformViewModel(
    private val fetchPhoneCountriesForPlatformUseCase: PhoneCountriesUseCase,
    private val getPhoneCountriesByPlatformUseCase: PhoneCountriesByPlatformUseCase,
    private val countryDisplayResolver: TextProcessor,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator,
) : MviViewModel<CountrySearchUiState, NorteRelAction, Any>(CountrySearchUiState()) {

    /**
     * Stays null until the first OnArgsReceived; loadData and OnCountryClick return early while it
     * is null.
     */
    private var platform: PlatformEntry? = null
    private var countries: List<SecondPhoneCountryEntry> = emptyList()
    /**
     * Both maps are keyed by country ISO and rebuilt on every emission, so lookups in
     * updateCountries always match the latest countries list.
     */
    private val countryNamesByIso = mutableMapOf<String, String>()
    private val countryCounts = mutableMapOf<String, Int>()
    private var argsReceived = false
    /**
     * Holds the collector for the current platform so that switching platform can cancel it.
     */
    private var countriesJob: Job? = null

    override fun onAction(action: NorteRelAction) {
        when (action) {

            is NorteRelAction.OnArgsReceived -> {
                val incomingPlatform = action.platform

                // Repeated delivery of an equal platform is ignored, so the collector and fetch
                // start once per distinct platform rather than on every delivery.
                if (!argsReceived || platform != incomingPlatform) {
                    argsReceived = true
                    platform = incomingPlatform
                    updateState(ActionHandler1(incomingPlatform, kind = 6))
                    // Cancelling the previous collector keeps an older platform's emissions from
                    // overwriting countries after a switch.
                    countriesJob?.cancel()
                    countriesJob = viewModelScope.launch {
                        getPhoneCountriesByPlatformUseCase(incomingPlatform).collect { filtered ->
                            countries = filtered
                            countryNamesByIso.clear()
                            countryCounts.clear()
                            // If two entries share an ISO, the later one's name and count
                            // overwrite the earlier one's.
                            filtered.forEach {
                                countryNamesByIso[it.countryIso] = countryDisplayResolver.format(it.countryIso)
                                countryCounts[it.countryIso] = countryDisplayResolver.measure(it.countryIso)
                            }
                            updateCountries()
                        }
                    }
                    // Runs after the collector is started; loadData only updates the loading and
                    // error flags, and the list itself arrives through the collected flow.
                    loadData()
                }
            }
            NorteRelAction.OnRetryClick -> {
                loadData()
            }

            NorteRelAction.OnSearchToggle -> {
                if (state.value.isSearchActive) {
                    updateState {
                        it.copy(
                            isSearchActive = false,
                            searchQuery = "",
                            searchResults = emptyList()
                        )
                    }
                    // Closing search clears the query, so refiltering restores the full list in
                    // searchResults.
                    updateCountries()
                } else {
                    updateState {
                        it.copy(
                            isSearchActive = true
                        )
                    }
                }
            }

            is NorteRelAction.OnSearchQueryChange -> {
                val query = action.query
                // While loading or showing an error, typed text is discarded and the query is
                // forced back to empty.
                if (state.value.isLoading || state.value.errorMessage != null) {
                    updateState { it.copy(searchQuery = "") }
                    return
                }
                // An unchanged query skips the state update and the refilter.
                if (query != state.value.searchQuery) {
                    updateState { it.copy(searchQuery = query) }
                    updateCountries()
                }
            }

            NorteRelAction.OnClearSearch -> {
                updateState { it.copy(searchQuery = "") }
                updateCountries()
            }

            NorteRelAction.OnBackClick -> {
                navigator.navigateUp()
            }

            is NorteRelAction.OnCountryClick -> {
                val platformValue = platform ?: return
                // ISO match ignores case; an unknown ISO returns without touching state or
                // navigating.
                val selected = countries.firstOrNull { it.countryIso.equals(action.countryIso, ignoreCase = true) } ?: return
                updateState {
                    it.copy(
                        isSearchActive = false,
                        searchQuery = "",
                        searchResults = emptyList()
                    )
                }
                // Search is reset before navigating, so returning to this screen shows the full
                // list.
                updateCountries()
                navigator.navigate(
                    SecondPhoneRoute.NumbersByPlatform(
                        platform = platformValue.toPlatformArgs(),
                        countryIso = selected.countryIso,
                        source = "second_phone_numbers_by_platform",
                        impressionId = selected.impressionId
                    )
                )
            }
        }
    }

    private fun loadData() {
        // Without a platform this is a no-op, so a retry before arguments arrive does nothing.
        val platformValue = platform ?: return
        updateState { it.copy(isLoading = true, errorMessage = null, showNetworkError = false) }

        viewModelScope.launch {
            // The Success branch carries no list into state; only the three status fields change.
            when (val result = fetchPhoneCountriesForPlatformUseCase.repository.fetchCountries(platformValue)) {
                is Result2.Success -> updateState {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        showNetworkError = false
                    )
                }

                is Result2.Failure -> updateState {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.errorMessage,
                        showNetworkError = false
                    )
                }

                is Result2.NetworkFailure -> updateState {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        showNetworkError = true
                    )
                }
            }
        }
    }

    private fun updateCountries() {
        val query = state.value.searchQuery

        // A country matches by its dial code, its own name or its resolved display name.
        val filtered = countries.filter { entry ->
            val plus = "+"
            // Code match is case-sensitive on "+" plus the code, so for phoneCode "44" the queries
            // "44", "+4" and "+44" all match; an empty query matches every entry.
            val codeMatches = (plus + entry.phoneCode).contains(query)
            val nameMatches = entry.name.contains(query, ignoreCase = true)
            val countryNameMatches = countryNamesByIso[entry.countryIso]?.contains(query, ignoreCase = true) == true
            codeMatches || nameMatches || countryNameMatches
        }

        // A missing display name becomes an empty string and a missing count becomes 0.
        val results = filtered.map { entry ->
            CountryCodeRowUiState(
                countryName = countryNamesByIso[entry.countryIso].orEmpty(),
                iso = entry.countryIso,
                usageCount = countryCounts[entry.countryIso] ?: 0,
                phoneCode = entry.phoneCode,
            )
        }

        // Only searchResults is replaced, and this runs even with search inactive, so the same
        // field also holds the full unfiltered list.
        updateState { it.copy(searchResults = results) }
    }
}
