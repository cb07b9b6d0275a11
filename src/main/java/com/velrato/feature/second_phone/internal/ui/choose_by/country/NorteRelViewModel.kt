/*
 * Builds the country picker for second-phone numbers. Countries with available numbers come from a
 * use case flow, and calling codes for every other country come from a local country list.
 * setCountries refreshes the name and count lookups and then calls updateItems. updateItems
 * applies the verification filter and the search query, then writes titled row sections into the
 * state. A retry, or an empty first snapshot, starts a fetch whose success sets nothing here, so
 * the list only changes when the collected flow emits a non-empty list.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.country

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.country.CountryCodeRowUiState
import app.country.CountryRowUiState
import app.locale.CountryPhoneList
import app.common.contract.ResourceProvider
import app.model3.CountryCodeEntry
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.numbers.filter.TextProcessor
import app.ui3.MviViewModel
import app.usecase.GetPhoneCountriesUseCase
import app.usecase.PhoneCountriesUseCase
import app.usecase.invoke
import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
internal class NorteRelViewModel(
    private val phoneCountriesUseCase: GetPhoneCountriesUseCase,
    private val fetchCountriesUseCase: PhoneCountriesUseCase,
    private val countryCodesProvider: CountryPhoneList,
    private val resProvider: ResourceProvider,
    private val countryDisplayResolver: TextProcessor,
    private val navigator: RouteNavigator,
    customerIoManager: ResultCallback<AnalyticsEvent>
) : MviViewModel<UiState, CountryScreenEvent, Any>(UiState()) {

    /**
     * Holds only entries whose isAvailable is true, and setCountries replaces it as a whole.
     */
    private var countries: List<SecondPhoneCountryEntry> = emptyList()

    // Calling codes of countries that have no available numbers
    private var additionalCountries: List<CountryCodeEntry> = emptyList()
    private var searchQuery: String = ""
    /**
     * Starts at All, so the calling-codes section is shown before any filter is chosen.
     */
    private var verificationFilter: VerificationFilterEntry = VerificationFilterEntry.All
    /**
     * Both maps are keyed by iso exactly as received. They are cleared and refilled together, so a
     * missing key falls back to an empty name and a count of 0 when rows are built.
     */
    private val displayNames = mutableMapOf<String, String>()
    private val numbersCounts = mutableMapOf<String, Int>()

    init {
        customerIoManager.accept(AnalyticsEvent.NumbersCountriesScreenViewed)

        // Reads the current snapshot synchronously, so the first state already holds rows before
        // the collector below runs.
        val current = phoneCountriesUseCase.invoke().value.filter { it.isAvailable }
        setCountries(current)

        // Empty lists are dropped, so a later empty emission never clears a list that is already
        // shown.
        viewModelScope.launch {
            phoneCountriesUseCase.invoke()
                .map { list -> list.filter { it.isAvailable } }
                .filter { it.isNotEmpty() }
                .collect { realCountries ->
                    setCountries(realCountries)
                }
        }

        // Loading is set before the fetch starts, and only when the snapshot had no available
        // countries.
        if (current.isEmpty()) {
            updateState { it.startLoading() }
            viewModelScope.launch { loadData() }
        }
    }

    override fun onAction(action: CountryScreenEvent) {
        when (action) {
            CountryScreenEvent.OnRetryClick -> {
                updateState { it.startLoading() }
                viewModelScope.launch { loadData() }
            }
            is CountryScreenEvent.OnSearchTextChanged -> {
                // Skips the rebuild when the text has not changed.
                if (searchQuery != action.text) {
                    searchQuery = action.text
                    updateItems()
                }
            }
            is CountryScreenEvent.OnCountryClick -> {
                // Matches the iso ignoring case but navigates with the stored casing. For example,
                // "us" becomes "US" if "US" is known, and an unknown iso passes through as
                // received.
                val countryIso = countries.firstOrNull { it.iso.equals(action.countryIso, ignoreCase = true) }?.iso
                    ?: action.countryIso
                navigator.navigate(
                    SecondPhoneRoute.Numbers(
                        countryIso,
                        "second_phone_numbers"
                    )
                )
            }
            is CountryScreenEvent.OnVerificationFilterChanged -> {
                // Has no equality check, so choosing the current filter again still rebuilds the
                // rows.
                verificationFilter = action.filter
                updateItems()
            }
        }
    }

    private fun setCountries(list: List<SecondPhoneCountryEntry>) {
        countries = list
        // Lowercased on both sides so that "US" and "us" count as the same country when it is
        // removed from the additional list.
        val availableIso = list.map { it.iso.lowercase() }.toSet()
        // The full country list is rebuilt on every call, so the additional codes always mirror
        // the latest available set.
        additionalCountries = countryCodesProvider.buildCountryList()
            .filter { it.iso.lowercase() !in availableIso }
        displayNames.clear()
        numbersCounts.clear()
        list.forEach {
            displayNames[it.iso] = countryDisplayResolver.format(it.iso)
            numbersCounts[it.iso] = countryDisplayResolver.measure(it.iso)
        }
        additionalCountries.forEach {
            displayNames[it.iso] = countryDisplayResolver.format(it.iso)
            numbersCounts[it.iso] = countryDisplayResolver.measure(it.iso)
        }
        updateItems()
    }

    private fun updateItems() {
        // An entry must pass both the verification filter and the search query to be listed.
        val filtered = countries.filter { entry ->
            when (verificationFilter) {
                VerificationFilterEntry.NotRequired -> entry.isVerificationFree
                VerificationFilterEntry.Required -> !entry.isVerificationFree
                VerificationFilterEntry.All -> true
            } && matchesQuery(
                phoneCode = entry.phoneCode,
                countryName = entry.name,
                displayName = displayNames[entry.iso]
            )
        }
        // Calling codes are only listed when no verification filter is applied
        val additionalFiltered = if (verificationFilter != VerificationFilterEntry.All) {
            emptyList()
        } else {
            additionalCountries.filter { code ->
                matchesQuery(
                    phoneCode = code.phoneCode,
                    countryName = code.name,
                    displayName = displayNames[code.iso]
                )
            }
        }

        // A section title is only added when its section has rows, so an empty search result
        // yields an empty row list.
        val rows = buildList {
            if (filtered.isNotEmpty()) {
                add(CountryListRow.Title(R.string.numbers_available_countries))
                filtered.forEach { entry ->
                    add(
                        CountryListRow.Country(
                            CountryRowUiState(
                                countryIso = entry.iso,
                                displayName = displayNames[entry.iso].orEmpty(),
                                numbersCount = numbersCounts[entry.iso] ?: 0,
                                phoneCode = entry.phoneCode,
                                isVerificationFree = entry.isVerificationFree,
                                price = entry.price
                            )
                        )
                    )
                }
            }
            if (additionalFiltered.isNotEmpty()) {
                add(CountryListRow.Title(R.string.available_calling_codes))
                additionalFiltered.forEach { code ->
                    add(
                        CountryListRow.Code(
                            CountryCodeRowUiState(
                                numbersCount = numbersCounts[code.iso] ?: 0,
                                countryIso = code.iso,
                                displayName = displayNames[code.iso].orEmpty(),
                                phoneCode = code.phoneCode
                            )
                        )
                    )
                }
            }
        }

        // Every rebuild hands the whole row list to applyRows.
        updateState { it.applyRows(rows) }
    }

    private fun matchesQuery(
        phoneCode: String,
        countryName: String,
        displayName: String?
    ): Boolean {
        // The query is checked case-sensitively against "+" plus the phone code, so "+44" and "44"
        // both match code "44". Both names are compared ignoring case, and a null display name
        // never matches.
        return ("+$phoneCode").contains(searchQuery) ||
            countryName.contains(searchQuery, ignoreCase = true) ||
            displayName?.contains(searchQuery, ignoreCase = true) == true
    }

    private suspend fun loadData() {
        // Goes straight to the repository held by the use case rather than invoking the use case
        // itself.
        val result = fetchCountriesUseCase.phoneCountriesRepository.fetchCountries()
        // Success sets no state here, and any loading state stays until the countries flow emits a
        // non-empty list.
        when (result) {
            is Result2.Success -> Unit
            is Result2.Failure -> updateState { it.failure(result) }
            is Result2.NetworkFailure -> updateState { it.networkError() }
        }
    }

}
