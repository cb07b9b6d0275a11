/*
 * Loads one platform's phone numbers for one country and turns them, with the selected tab, type
 * and verification filters and search query, into a single load state for the screen. Screen
 * events come in through handleEvent. Argument and country changes clear the cached numbers and
 * call reload, which starts loadNumbers with a new request id so that only the newest fetch can
 * write back. A collector started on arguments keeps otherCountries current and resolves the
 * country if the country list arrives late, while tab, search and filter changes call refreshState
 * to rebuild from the cached numbers without fetching again.
 */
package com.velrato.feature.second_phone.internal.ui.number.by_platform

import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.entry.NumberCapabilityFilterEntry
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.domain.usecase.GetPhoneNumbersForPlatformUseCase
import com.velrato.feature.second_phone.internal.ui.common.FallbackKindUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState
import app.nav.PhoneCountriesByPlatformUseCase
import app.nav.PhoneCountriesUseCase
import app.secondphone.nav.openDetails
import app.numbers.filter.SearchUiState
import app.numbers.filter.TextProcessor
import app.numbers.filter.filterNumbers
import app.numbers.filter.findNextTabWithStock
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapping.CapabilityMapper
import mapping.TypeMapper
import app.model3.PlatformEntry
import app.model3.Result2
import app.model3.SecondPhoneNumberEntry
import app.ui3.MviViewModel
import app.nav.result.MessageListener2
import app.nav.result.RouteNavigator
import phone.PhoneUtils
import app.locale.buildNumberRequestMessage
import app.ui.checkbox.SupportPopupRoute
import app.common.contract.ResourceProvider
import app.country.CountryRowUiState
import app.country.NumberRowUiState
import app.numbers.NumberUiState
import app.usecase.invoke
import app.verification.usecase.VerificationNumbersUnderLimit

/**
 * Starts from a default NumberUiState and changes it only through updateState; one-off actions
 * such as the request email go out through emit.
 */
internal class SecondPhoneNumbersByPlatformViewModel(
    private val getPhoneNumbersForPlatformUseCase: GetPhoneNumbersForPlatformUseCase,
    private val getPhoneCountriesByPlatformUseCase: PhoneCountriesByPlatformUseCase,
    private val fetchPhoneCountriesForPlatformUseCase: PhoneCountriesUseCase,
    private val canVerifyNewNumberUseCase: VerificationNumbersUnderLimit,
    private val countryDisplayResolver: TextProcessor,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator,
    private val supportChat: MessageListener2,
) : MviViewModel<NumberUiState, NumberListEvent, NumberListEffect>(NumberUiState()) {

    /**
     * Both stay null until OnArgsReceived; loadNumbers and findCountry return early while platform
     * is null, and country also stays null when the platform's cached country list lacks the ISO.
     */
    private var platform: PlatformEntry? = null
    private var country: SecondPhoneCountryEntry? = null
    /**
     * Holds the country collector for the current arguments; it is cancelled before a new one
     * starts so an older platform's list cannot overwrite otherCountries.
     */
    private var job: Job? = null
    /**
     * Raised by each reload; loadNumbers compares its id with it. Example: two reloads give ids 1
     * and 2, and if fetch 1 returns after fetch 2 started, the counter is 2, so result 1 is
     * dropped.
     */
    private var requestCounter = 0
    /**
     * Lets OnArgsReceived skip repeated arguments only after the first set has been applied.
     */
    private var started = false
    /**
     * When non-null, it replaces each loaded number's own impressionId; it comes from the
     * arguments or from the clicked country.
     */
    private var impressionId: String? = null

    /**
     * Unfiltered numbers for the current platform and country; the load coroutine writes them and
     * filtering and clicks read them.
     */
    @Volatile
    private var numbers: List<SecondPhoneNumberEntry> = emptyList()
    /**
     * True when the last fetch returned no numbers, failed, or has not finished yet; it decides
     * the fallback and differs from a list that is empty only after filtering.
     */
    @Volatile
    private var numbersEmpty: Boolean = true
    /**
     * Latest country list from the collector, used for the other-countries fallback.
     */
    private var otherCountries: List<SecondPhoneCountryEntry> = emptyList()

    /**
     * Returns without any state change while platform or country is unresolved, so a Loading state
     * set by the caller stays until a later reload succeeds.
     */
    private suspend fun loadNumbers(requestId: Int) {
        val selectedPlatform = platform ?: return
        val selectedCountry = country ?: return

        // Checked before the skeleton so a superseded request does not replace a newer request's
        // state.
        if (requestId != requestCounter) return
        updateState { copy(loadState = NumberLoadUiState.Skeleton) }

        val result = getPhoneNumbersForPlatformUseCase(
            GetPhoneNumbersForPlatformUseCase.Params(selectedPlatform, selectedCountry)
        )
        // A newer request has started meanwhile; drop this result
        if (requestId != requestCounter) return

        when (result) {
            is Result2.Success -> {
                // Emptiness is taken from the raw result, before any tab, type or verification
                // filter.
                numbersEmpty = result.value.isEmpty()
                // Copies each entry, adding the override impressionId and the platform code for
                // the details screen.
                numbers = result.value.map {
                    SecondPhoneNumberEntry(
                        locality = it.locality,
                        phoneNumber = it.phoneNumber,
                        friendlyPhoneNumber = it.friendlyPhoneNumber,
                        price = it.price,
                        hasSms = it.hasSms,
                        hasCall = it.hasCall,
                        hasMms = it.hasMms,
                        phoneType = it.phoneType,
                        countryCode = it.countryCode,
                        isKycRequired = it.isKycRequired,
                        addressRequirements = it.addressRequirements,
                        phoneProvider = it.phoneProvider,
                        region = it.region,
                        regionId = it.regionId,
                        isPartiallyHidden = it.isPartiallyHidden,
                        impressionId = impressionId ?: it.impressionId,
                        platformCode = selectedPlatform.code
                    )
                }
                // Built from the tab selected when the result arrives, so a tab switch during the
                // fetch is respected.
                updateState { copy(loadState = buildState(CapabilityMapper.fromTab(selectedTab))) }
            }

            is Result2.Failure -> {
                // Falls back to the generic load error when the failure has no message.
                val message = result.message
                    ?: resProvider.getString(R.string.se_feature_error_data_load)
                // Clearing the cache also makes a click on a row from the earlier list find
                // nothing and return.
                numbers = emptyList()
                numbersEmpty = true
                updateState { copy(loadState = buildErrorState(message)) }
            }

            is Result2.NetworkFailure -> {
                // Network failures always show the fixed network message.
                val message = resProvider.getString(R.string.se_feature_error_network)
                numbers = emptyList()
                numbersEmpty = true
                updateState { copy(loadState = buildErrorState(message)) }
            }
        }
    }

    /**
     * Builds the load state for one capability entry from the cached numbers and the current
     * filters, search query and other countries.
     */
    private fun buildState(entry: NumberCapabilityFilterEntry): NumberLoadUiState {
        // The search query applies only when the entry maps back to the selected tab; otherwise an
        // empty query is used.
        val effectiveQuery = if (CapabilityMapper.toCapability(entry) == state.selectedTab) state.searchQuery else ""
        val hasVerificationFilter = state.verificationFilter != VerificationFilterEntry.All
        // Example: numbers loaded gives None even if filters hide them all; nothing loaded with a
        // verification filter other than All gives EmptyWithReset; nothing loaded with All gives
        // OtherCountries.
        val fallbackKind = when {
            !numbersEmpty -> FallbackKindUiState.None
            hasVerificationFilter -> FallbackKindUiState.EmptyWithReset
            else -> FallbackKindUiState.OtherCountries
        }

        return when (fallbackKind) {
            FallbackKindUiState.None -> {
                val filtered = filteredNumbers(entry, effectiveQuery)
                // Numbers exist but the type, verification or search filters removed all of them.
                if (filtered.isEmpty()) {
                    NumberLoadUiState.Empty(buildSearchState(entry, effectiveQuery))
                } else {
                    NumberLoadUiState.Offers(
                        numbers = filtered.map { item ->
                            NumberRowUiState(
                                phoneNumber = item.phoneNumber,
                                phoneNumberText = PhoneUtils.maskPhoneNumber(
                                    number = item.phoneNumber,
                                    countryCode = item.countryCode,
                                    isKycRequired = item.isKycRequired,
                                    isPartiallyHidden = item.isPartiallyHidden,
                                ),
                                description = if (item.phoneType == NumberType.MOBILE) {
                                    // Mobile numbers show a fixed label instead of a place.
                                    resProvider.getString(R.string.se_feature_number_type_mobile)
                                } else {
                                    // Other types show their locality, or the formatted country
                                    // code when locality is null.
                                    item.locality
                                        ?: countryDisplayResolver.format(item.countryCode)
                                },
                                isMobile = item.phoneType == NumberType.MOBILE,
                                price = item.price,
                            )
                        },
                    )
                }
            }

            // Lists the platform's other countries, leaving out the current one by
            // case-insensitive ISO and keeping only those matching the query.
            FallbackKindUiState.OtherCountries -> {
                NumberLoadUiState.EmptyWithOtherCountries(
                    otherCountries = otherCountries
                        .filterNot { it.countryIso.equals(state.countryIso, true) }
                        .filter { matchesOtherCountriesSearch(it, effectiveQuery) }
                        .map { country ->
                            CountryRowUiState(
                                countryIso = country.countryIso,
                                countryName = countryDisplayResolver.format(country.countryIso),
                                flagEmoji = countryDisplayResolver.measure(country.countryIso),
                                callingCode = country.callingCode,
                                isKycRequired = country.isKycRequired,
                                fromPrice = country.fromPrice(),
                            )
                        },
                )
            }

            else -> NumberLoadUiState.Empty(buildSearchState(entry, effectiveQuery))
        }
    }

    /**
     * Picks the reason shown for an empty list: a non-blank query gives SearchNoMatch, otherwise
     * any active type or verification filter gives FiltersApplied, otherwise NoStock with a
     * suggested tab.
     */
    private fun buildSearchState(
        entry: NumberCapabilityFilterEntry,
        query: String,
    ): SearchUiState {
        val isNoMatch = query.isNotBlank()
        val activeFilters = state.typeFilter != NumberTypeFilterUiState.All || state.verificationFilter != VerificationFilterEntry.All
        // Computed before the early returns; it tests tabs with an empty query but with the
        // current type and verification filters.
        val filterWithStock = findNextTabWithStock(CapabilityMapper.toCapability(entry)) { tab ->
            filteredNumbers(CapabilityMapper.fromTab(tab), "").isNotEmpty()
        }
        if (isNoMatch) return SearchUiState.SearchNoMatch
        if (activeFilters) return SearchUiState.FiltersApplied
        return SearchUiState.NoStock(filterWithStock)
    }

    /**
     * A blank query matches every country.
     */
    private fun matchesOtherCountriesSearch(
        country: SecondPhoneCountryEntry,
        query: String,
    ): Boolean {
        if (query.isBlank()) return true
        // ISO and name compare without case, the calling code with a plus sign; for example "+4"
        // matches calling code 44 and "de" matches ISO DE.
        return country.countryIso.startsWith(query, ignoreCase = true) ||
                "+${country.callingCode}".startsWith(query) ||
                country.name.startsWith(query, ignoreCase = true)
    }

    /**
     * Single entry point for screen events; most branches change state and then rebuild the load
     * state.
     */
    fun handleEvent(event: NumberListEvent) {
        when (event) {
            is NumberListEvent.OnArgsReceived -> {
                val targetPlatform = event.platform
                val targetCountryIso = event.countryIso
                val targetImpressionId = event.impressionId

                // The country is compared with state.countryIso, which a country click may have
                // changed since the arguments first arrived.
                if (started && platform == targetPlatform && state.countryIso.equals(targetCountryIso, ignoreCase = true)) return

                started = true
                this.impressionId = targetImpressionId
                platform = targetPlatform
                // The platform is set before findCountry, which returns null without it.
                updateState { copy(platform = targetPlatform) }
                // May be null when the platform's countries are not cached yet; the collector
                // below retries.
                country = findCountry(targetCountryIso)
                numbers = emptyList()
                numbersEmpty = true
                updateState { copy(countryIso = targetCountryIso, loadState = NumberLoadUiState.Loading) }
                // Reloads before the collector starts; with no country yet, loadNumbers returns
                // and the Loading state remains.
                reload()

                job?.cancel()
                job = viewModelScope.launch {
                    getPhoneCountriesByPlatformUseCase(targetPlatform).collect { allCountries ->
                        otherCountries = allCountries
                        // Retries only while country is null, looking it up again in the cached
                        // list; once resolved, later emissions only refresh the state.
                        if (country == null) {
                            country = findCountry(targetCountryIso)
                            if (country != null) {
                                reload()
                            }
                        }
                        // Each emission rebuilds the state so the other-countries fallback follows
                        // the newest list.
                        refreshState()
                    }
                }

                // Starts a fetch only when the platform's cached country list is empty.
                if (getPhoneCountriesByPlatformUseCase(targetPlatform).valueProvider().isEmpty()) {
                    viewModelScope.launch {
                        fetchPhoneCountriesForPlatformUseCase.repository.fetch(targetPlatform)
                    }
                }
            }

            is NumberListEvent.OnTabSelected -> {
                // Reselecting the current tab does nothing.
                if (event.tab == state.selectedTab) return
                updateState { copy(selectedTab = event.tab) }
                // loadState holds the selected tab's numbers only, so every tab switch rebuilds it.
                refreshState()
            }

            is NumberListEvent.OnRetryClick -> reload()

            is NumberListEvent.OnNumberClick -> {
                val targetNumber = event.phoneNumber
                // Looks the number up in the unfiltered cache; a number not found there is
                // ignored.
                val clickedNumber = numbers.firstOrNull { it.phoneNumber == targetNumber } ?: return
                // KYC-required numbers open a support popup instead of details when the
                // verification check fails.
                if (clickedNumber.isKycRequired && !canVerifyNewNumberUseCase()) {
                    navigator.navigate(SupportPopupRoute.createPopup("second_phone_numbers_by_platform_verification_limit"))
                    return
                }
                // Passes the current platform along with the chosen number and analytics sources.
                navigator.openDetails(clickedNumber, AnalyticsManager.Source.Search, AnalyticsManager.Source.AddNewNumber, platform)
            }

            is NumberListEvent.OnCountryClick -> {
                // The country must be in the platform's cached list, and clicking the current
                // country does nothing.
                val selectedCountry = findCountry(event.countryIso) ?: return
                if (selectedCountry.countryIso == state.countryIso) return
                // The clicked country's impression id replaces the one from the arguments for the
                // next load.
                impressionId = selectedCountry.impressionId
                country = findCountry(selectedCountry.countryIso)
                numbers = emptyList()
                numbersEmpty = true
                // Shows Loading and clears the cache before reloading so numbers from the old
                // country are never shown or clicked.
                updateState { copy(countryIso = selectedCountry.countryIso, loadState = NumberLoadUiState.Loading) }
                reload()
            }

            // Rebuilds only when search was open before this toggle; the query itself is kept.
            NumberListEvent.OnSearchToggle -> {
                val idleSearch = state.isSearchActive
                updateState { copy(isSearchActive = !idleSearch) }
                if (idleSearch) {
                    refreshState()
                }
            }

            is NumberListEvent.OnSearchQueryChange -> {
                // An unchanged query skips the rebuild.
                if (event.query == state.searchQuery) return
                updateState { copy(searchQuery = event.query) }
                refreshState()
            }

            NumberListEvent.OnClearSearch -> {
                updateState { copy(searchQuery = "") }
                refreshState()
            }

            // The drafts start from the applied filters, so dismissing the sheet discards any
            // draft edits.
            NumberListEvent.OnFilterClick -> updateState {
                copy(
                    isFilterVisible = true,
                    typeDraft = typeFilter,
                    verificationDraft = verificationFilter,
                )
            }

            is NumberListEvent.OnTypeDraftClick -> updateState { copy(typeDraft = event.filter) }
            is NumberListEvent.OnVerificationDraftClick -> updateState { copy(verificationDraft = event.filter) }
            // Drafts become the applied filters only here; draft clicks alone change nothing that
            // is shown.
            NumberListEvent.OnFilterApplyClick -> {
                val appliedType = state.typeDraft
                val appliedVerification = state.verificationDraft
                updateState {
                    copy(
                        typeFilter = appliedType,
                        verificationFilter = appliedVerification,
                        isFilterVisible = false,
                    )
                }
                refreshState()
            }
            // Resetting sets both filters to All without touching the drafts, and closes the
            // sheet.
            NumberListEvent.OnResetFiltersClick -> {
                val appliedType = NumberTypeFilterUiState.All
                val appliedVerification = VerificationFilterEntry.All
                updateState {
                    copy(
                        typeFilter = appliedType,
                        verificationFilter = appliedVerification,
                        isFilterVisible = false,
                    )
                }
                refreshState()
            }
            // Leaves the applied filters and drafts as they are.
            NumberListEvent.OnFilterDismiss -> updateState { copy(isFilterVisible = false) }

            is NumberListEvent.OnViewAvailableNumbersClick -> handleEvent(NumberListEvent.OnTabSelected(event.tab))
            // The request email uses the current country, calling code, selected capability and
            // platform name, with no number type.
            NumberListEvent.OnRequestNumberClick -> emit(
                NumberListEffect.OpenRequestNumberEmail(
                    body = buildNumberRequestMessage(
                        countryIso = state.countryIso,
                        callingCode = state.callingCode,
                        capability = CapabilityMapper.fromTab(state.selectedTab),
                        type = null,
                        platformId = state.platformName,
                    ),
                )
            )
            // Leaves the screen through the navigator.
            NumberListEvent.OnBackClick -> navigator.navigateUp()
        }
    }

    /**
     * Reads the platform's cached countries synchronously and matches ISO without case; null when
     * the platform is unset or the country is absent.
     */
    private fun findCountry(countryIso: String): SecondPhoneCountryEntry? {
        val selectedPlatform = platform ?: return null
        return getPhoneCountriesByPlatformUseCase(selectedPlatform)
            .valueProvider()
            .firstOrNull { it.countryIso.equals(countryIso, ignoreCase = true) }
    }

    /**
     * Filters first by number type, then by capability, verification filter and query.
     */
    private fun filteredNumbers(
        entry: NumberCapabilityFilterEntry,
        query: String,
    ): List<SecondPhoneNumberEntry> {
        // A null mapped type keeps every number.
        val typeFiltered = when (val type = TypeMapper.toNumberType(state.typeFilter)) {
            null -> numbers
            else -> numbers.filter { it.phoneType == type }
        }
        return filterNumbers(typeFiltered, entry, state.verificationFilter, query)
    }

    /**
     * Rebuilds only from data already held; it never fetches.
     */
    private fun refreshState() {
        updateState {
            copy(loadState = buildState(CapabilityMapper.fromTab(selectedTab)))
        }
    }

    /**
     * Pre-increment gives every request a new id, starting at 1, before its coroutine starts.
     */
    private fun reload() {
        val requestId = ++requestCounter
        viewModelScope.launch {
            loadNumbers(requestId)
        }
    }
}
