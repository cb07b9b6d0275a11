/*
 * Drives the screen for browsing second phone numbers of one country across the capability tabs in
 * NumberCapabilityFilterEntry. Picking a country clears the per-tab caches and starts one
 * coroutine per tab, each tagged with a generation number so that answers from an outdated
 * country, type filter or US state are dropped. Successful answers go into two concurrent maps,
 * and refreshUi hands the view model to the state's rebuildTabs. buildTabItems builds each tab's
 * list from the cache, choosing between offers, an empty message, or a list of other states or
 * countries via fallbackKind. Country and state lists arrive from flows, and a shared
 * StateFilterHolder carries the chosen US state in and out.
 */
package com.velrato.feature.second_phone.internal.ui.number

import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import app.analytics2.AttributionValue
import app.common.contract.ResourceProvider
import app.country.CountryRowUiState
import app.country.NumberRowUiState
import app.country.StateRowUiState
import app.discount.SecondPhoneUsaState
import app.locale.buildNumberRequestMessage
import app.locale.maskPhoneNumber
import app.model3.Result2
import app.model3.PhoneNumber
import app.nav.result.MessageListener2
import app.nav.result.RouteNavigator
import app.numbers.filter.SearchUiState
import app.numbers.filter.TextProcessor
import app.numbers.filter.filterNumbers
import app.numbers.filter.findNextTabWithStock
import app.locale.phoneUtil
import app.repository.usecase.RepositoryChatsAction
import app.repository.usecase.RepositoryItemsAction
import app.secondphone.nav.SecondPhoneNavigator
import app.secondphone.state2.NumberScreenUiState
import app.secondphone.state2.capabilityLabel
import app.secondphone.state2.toEntry
import app.secondphone.state2.toNumberType
import app.secondphone.state2.toTabUiState
import app.statefilter.StateFilterHolder
import analytics.AnalyticsTracker
import app.ui.checkbox.SupportPopupRoute
import app.ui3.MviViewModel
import app.usecase.GetPhoneCountriesUseCase
import app.usecase.PhoneCountriesUseCase
import app.usecase.invoke
import app.usecase.isAllowed
import app.verification.usecase.VerificationNumbersUnderLimit
import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.analytics.customerio.ProductType
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.entry.NumberCapabilityFilterEntry
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.domain.usecase.GetPhoneNumbersUseCase
import com.velrato.feature.second_phone.internal.ui.common.FallbackKindUiState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

/**
 * Holds per-tab caches and a reload counter on top of the MVI base state; state reads always see
 * the latest value set through updateState.
 */
internal class SecondPhoneNumbersViewModel(
    private val phoneNumbersUseCase: GetPhoneNumbersUseCase,
    private val phoneCountriesUseCase: GetPhoneCountriesUseCase,
    private val fetchPhoneCountriesUseCase: PhoneCountriesUseCase,
    private val getSpStatesUseCase: RepositoryItemsAction,
    private val fetchSpStatesUseCase: RepositoryChatsAction,
    private val stateFilterHolder: StateFilterHolder,
    private val canVerifyNewNumberUseCase: VerificationNumbersUnderLimit,
    private val countryDisplayResolver: TextProcessor,
    private val analyticsManager: AnalyticsManager,
    private val customerIoManager: ResultCallback,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator,
    private val supportChat: MessageListener2
) : MviViewModel<NumberScreenUiState, NumberScreenEvent, NumberEffect>(
    NumberScreenUiState()
) {

    /**
     * Raw numbers from each tab's latest current-generation success. It is cleared on country
     * change and loses a tab's entry when that tab fails, so a missing key means not loaded yet or
     * failed. It is a concurrent map because each tab loads in its own coroutine.
     */
    private val numbersByTab = ConcurrentHashMap<NumberCapabilityFilterEntry, List<PhoneNumber>>()
    /**
     * True when the tab's latest load returned no numbers. fallbackKind treats a missing key as
     * empty for the tab itself, but as not empty when testing whether all tabs are empty.
     */
    private val emptyByTab = ConcurrentHashMap<NumberCapabilityFilterEntry, Boolean>()

    /**
     * Bumped by reloadAllTabs. Each loadTab captures it and compares it again after every
     * suspension, so only the newest batch of loads may write state.
     */
    private var reloadGeneration = 0
    private var countries: List<SecondPhoneCountryEntry> = emptyList()
    private var states: List<SecondPhoneUsaState> = emptyList()
    /**
     * Set on the first OnArgsReceived, so the same arguments delivered again for the same country
     * do not restart loading.
     */
    private var searchStarted = false

    init {
        // Reads the current value synchronously, so the emptiness check below sees any cached
        // countries before the flow's first emission.
        countries = invoke(phoneCountriesUseCase).value
        viewModelScope.launch {
            invoke(phoneCountriesUseCase).collect { list ->
                countries = list
                // refreshUi does nothing until some tab has numbers, so early emissions only
                // update the field.
                refreshUi()
            }
        }
        viewModelScope.launch {
            getSpStatesUseCase.execute(Unit).collect { list ->
                states = list
                refreshUi()
            }
        }
        viewModelScope.launch {
            stateFilterHolder.filter.collect { selectedState ->
                val current = state.selectedState
                // Reacts only when a state is already selected, which selectCountry does only for
                // US. An equal value is ignored, so the holder update made by OnStateSelected does
                // not reload a second time.
                if (current == null || selectedState == current) return@collect
                updateState { setSelectedState(selectedState) }
                reloadAllTabs()
            }
        }
        // Fetches only when nothing is cached. The fetch result is not read here.
        if (countries.isEmpty()) viewModelScope.launch { fetchPhoneCountriesUseCase.execute() }
        if (states.isEmpty()) viewModelScope.launch { fetchSpStatesUseCase.execute() }
    }

    override fun onCleared() {
        // Resets the shared filter when the screen goes away, so the next US selection starts from
        // All.
        stateFilterHolder.updateFilter(StateFilterUiState.All)
    }

    override fun handleAction(action: NumberScreenEvent) {
        when (action) {
            is NumberScreenEvent.OnArgsReceived -> {
                // The ISO comparison ignores case, so "us" after "US" does not restart the search.
                if (searchStarted && state.countryIso.equals(action.countryIso, ignoreCase = true)) {
                    return
                }
                searchStarted = true
                selectCountry(action.countryIso)
            }
            is NumberScreenEvent.OnTabSelected -> {
                if (action.tab == state.selectedTab) return
                updateState { selectTab(action.tab) }
                // A search query only filters the selected tab, so switching tabs needs a rebuild
                // only while a query is typed.
                if (state.searchQuery.isNotBlank()) refreshUi()
            }
            is NumberScreenEvent.OnRetryClick -> {
                // Reuses the current generation without bumping it, so the other tabs' in-flight
                // loads stay valid. A reload started meanwhile makes this retry a no-op.
                val generation = reloadGeneration
                viewModelScope.launch { loadTab(action.tab.toEntry(), generation) }
            }
            is NumberScreenEvent.OnNumberClick -> {
                // Looks through every cached tab because one number can appear in several. The
                // first match wins, and a number with no cached entry, for example after its tab
                // failed, makes the click do nothing.
                val rawInfo = numbersByTab.values.flatten().firstOrNull {
                    it.phoneNumber == action.phoneNumber
                } ?: return
                // Numbers needing verification are blocked once the verification limit is reached.
                // A popup opens instead of details.
                if (rawInfo.isKycRequired && !isAllowed(canVerifyNewNumberUseCase)) {
                    navigator.navigate(SupportPopupRoute.createPopup("second_phone_numbers_verification_limit"))
                    return
                }
                SecondPhoneNavigator.openDetails(
                    navigator,
                    rawInfo,
                    AnalyticsManager.Source.Search,
                    AnalyticsManager.Source.AddNewNumber,
                    null,
                )
            }
            is NumberScreenEvent.OnCountryClick -> selectCountry(action.countryIso)
            is NumberScreenEvent.OnStateSelected -> {
                // Normalizes the prefix by parsing it as a Long. "0212" becomes "212" and a
                // non-numeric prefix becomes "0", so the equality check below compares normalized
                // values.
                val picked = action.state.let { selectedState ->
                    if (selectedState is StateFilterUiState.State) {
                        StateFilterUiState.State(
                            name = selectedState.name,
                            abbreviation = selectedState.abbreviation,
                            phonePrefix = (selectedState.phonePrefix.toLongOrNull() ?: 0)
                                .toString(),
                        )
                    } else {
                        selectedState
                    }
                }
                if (picked == state.selectedState) return
                val oldState = state.selectedState
                // Local state and reload change only when a state was already selected, that is,
                // for US. The shared holder is updated in every case that gets past the equality
                // check.
                if (oldState != null && picked != oldState) {
                    updateState { setSelectedState(picked) }
                    reloadAllTabs()
                }
                stateFilterHolder.updateFilter(picked)
            }
            NumberScreenEvent.OnStateRowClick -> {
                navigator.navigate(SecondPhoneRoute.States(0))
            }
            NumberScreenEvent.OnSearchToggle -> {
                val nextActive = !state.isSearchActive
                updateState { setSearchActive(nextActive) }
                // Only closing the search rebuilds the lists. Opening it leaves them as they are.
                if (!nextActive) refreshUi()
            }
            is NumberScreenEvent.OnSearchQueryChange -> {
                if (action.query == state.searchQuery) return
                updateState { setSearchQuery(action) }
                refreshUi()
            }
            NumberScreenEvent.OnClearSearch -> {
                updateState { resetFilters() }
                refreshUi()
            }
            NumberScreenEvent.OnFilterClick -> {
                updateState { openFilterSheet() }
            }
            is NumberScreenEvent.OnTypeDraftClick -> {
                updateState { setTypeDraft(action) }
            }
            is NumberScreenEvent.OnVerificationDraftClick -> {
                updateState { setVerificationDraft(action) }
            }
            NumberScreenEvent.OnFilterApplyClick -> {
                // Applies the drafts edited in the filter sheet.
                applyTypeFilter(
                    typeFilter = state.typeDraft,
                    verificationFilter = state.verificationDraft,
                )
            }
            NumberScreenEvent.OnFilterDismiss -> updateState { closeFilterSheet() }
            is NumberScreenEvent.OnViewAvailableNumbersClick -> {
                // Reuses tab switching, including its same-tab guard.
                handleAction(NumberScreenEvent.OnTabSelected(action.tab))
            }
            NumberScreenEvent.OnResetFiltersClick -> {
                applyTypeFilter(
                    typeFilter = NumberTypeFilterUiState.All,
                    verificationFilter = VerificationFilterEntry.All,
                )
            }
            NumberScreenEvent.OnRequestNumberClick -> {
                // The request message includes the state name only when a specific US state is
                // chosen.
                sendEffect(
                    NumberEffect.OpenRequestNumberEmail(
                        message = buildNumberRequestMessage(
                            countryIso = state.countryIso,
                            callingCode = state.callingCode,
                            capability = state.selectedTab.capabilityLabel(),
                            selectedState = (state.selectedState as? StateFilterUiState.State)?.name,
                        ),
                    ),
                )
            }
            NumberScreenEvent.OnBackClick -> navigator.navigateUp()
        }
    }

    private fun applyTypeFilter(
        typeFilter: NumberTypeFilterUiState,
        verificationFilter: VerificationFilterEntry,
    ) {
        // Computed before updateState, which would otherwise already hold the new value. The type
        // filter is sent with the request, so a change means reloading. The verification filter is
        // applied locally in filterNumbers, so a rebuild is enough.
        val typeChanged = typeFilter != state.typeFilter
        updateState {
            applyTypeFilter(
                typeFilter = typeFilter,
                verificationFilter = verificationFilter,
            )
        }
        if (typeChanged) reloadAllTabs() else refreshUi()
    }

    private fun selectCountry(countryIso: String) {
        AnalyticsTracker.trackWithAttribute(
            key = "geo_code",
            value = AttributionValue.StringValue(countryIso),
            analyticsManager = analyticsManager,
            action = "choose_number_show",
        )
        customerIoManager.accept(AnalyticsEvent.OffersViewed(ProductType.PhoneNumber, countryIso))

        // Clearing drops the old country's numbers from display and click lookup while new loads
        // run, and makes refreshUi a no-op until one arrives.
        numbersByTab.clear()
        emptyByTab.clear()

        val displayCountry = countryDisplayResolver.format(countryIso)
        val callingCode = phoneUtil.getCountryCodeForRegion(countryIso).toString()
        // Only US keeps the shared state filter. Any other country gets null, which also makes the
        // filter collector in init ignore changes.
        val newState = if (countryIso.equals("US", ignoreCase = true)) {
            stateFilterHolder.filter.value
        } else {
            null
        }

        updateState {
            selectCountry(
                countryIso = countryIso,
                displayCountry = displayCountry,
                callingCode = callingCode,
                selectedState = newState,
            )
        }

        reloadAllTabs()
    }

    private fun reloadAllTabs() {
        // Example: the generation goes from 3 to 4 and every tab launches with 4. A load that
        // started with 3 and returns later sees 3 != 4 and exits.
        reloadGeneration++
        val generation = reloadGeneration
        // Tabs load in parallel and can finish in any order, so fallbackKind results shift as each
        // one completes.
        NumberCapabilityFilterEntry.entries.forEach { tab ->
            viewModelScope.launch { loadTab(tab, generation) }
        }
    }

    private fun refreshUi() {
        // Before any tab has numbers, no rebuild happens and tabs keep the state set by
        // markTabLoading or markTabError.
        if (numbersByTab.isEmpty()) return
        updateState { rebuildTabs(this@SecondPhoneNumbersViewModel) }
    }

    private suspend fun loadTab(tab: NumberCapabilityFilterEntry, generation: Int) {
        // Checked before marking loading, so a stale retry does not flip a tab back to loading.
        if (generation != reloadGeneration) return
        updateState { markTabLoading(tab) }

        // A snapshot taken after marking loading. The request uses the country, type filter and
        // state as they are at this moment.
        val current = state
        // The Default tab asks for numbers with both voice and SMS.
        val capabilities = when (tab) {
            NumberCapabilityFilterEntry.Default -> listOf("voice", "SMS")
            NumberCapabilityFilterEntry.SmsOnly -> listOf("SMS")
            NumberCapabilityFilterEntry.VoiceOnly -> listOf("voice")
        }

        val result = phoneNumbersUseCase(
            GetPhoneNumbersUseCase.Params(
                countryIso = current.countryIso,
                capabilitiesFilter = capabilities,
                typeFilter = current.typeFilter.toNumberType(),
                stateAbbreviation = (current.selectedState as? StateFilterUiState.State)?.abbreviation,
            )
        )
        // The request suspended, so a newer reload may have started. If it did, the result is
        // discarded untouched.
        if (generation != reloadGeneration) return

        when (result) {
            is Result2.Success -> {
                // The empty flag is stored before the numbers, and both are stored before
                // fallbackKind reads them on the next line.
                emptyByTab[tab] = result.value.isEmpty()
                numbersByTab[tab] = result.value
                when (tab.fallbackKind()) {
                    // If this tab would show the other-states list, states must be available. A
                    // failed fetch already shows an error, so the tab is not marked loaded.
                    FallbackKindUiState.OtherStates -> if (!loadStatesIfNeeded(tab, generation)) return
                    else -> Unit
                }
                // loadStatesIfNeeded can suspend, so the generation is checked again before
                // writing.
                if (generation != reloadGeneration) return
                updateState { markTabLoaded(tab) }
                refreshUi()
            }
            is Result2.Failure -> {
                // Prefers the server's message and falls back to a generic load error.
                showTabError(tab, result.message ?: resProvider.getString(R.string.second_phone_load_error))
            }
            is Result2.NetworkFailure -> {
                showTabError(tab, resProvider.getString(R.string.second_phone_connection_error))
            }
        }
    }

    private suspend fun loadStatesIfNeeded(
        tab: NumberCapabilityFilterEntry,
        generation: Int,
    ): Boolean {
        // With states cached, nothing is fetched and the caller continues.
        if (states.isNotEmpty()) return true
        val result = fetchSpStatesUseCase.execute()
        // A stale fetch returns false without touching the tab, so the newer load owns it.
        if (generation != reloadGeneration) return false
        return when (result) {
            is Result2.Success -> true
            is Result2.Failure -> {
                showTabError(tab, result.message ?: resProvider.getString(R.string.second_phone_load_error))
                false
            }
            is Result2.NetworkFailure -> {
                showTabError(tab, resProvider.getString(R.string.second_phone_connection_error))
                false
            }
        }
    }

    private fun showTabError(tab: NumberCapabilityFilterEntry, message: String) {
        // Removing the entries makes fallbackKind treat the tab as empty and hides its numbers
        // from click lookup.
        numbersByTab.remove(tab)
        emptyByTab.remove(tab)
        updateState { markTabError(tab, message) }
        refreshUi()
    }

    /**
     * Builds one tab's list from cached data only, without network calls. The search query applies
     * only to the selected tab, and other tabs filter with "".
     */
    fun buildTabItems(tab: NumberCapabilityFilterEntry): NumberListState {
        val searchQuery = if (tab.toTabUiState() == state.selectedTab) {
            state.searchQuery
        } else {
            ""
        }
        return when (tab.fallbackKind()) {
            FallbackKindUiState.OtherStates -> {
                // A state matches on name, abbreviation, "+code" or full code. Example: query "21"
                // matches a state with phone code 212 through "+212". The row shows the first
                // prefix or "".
                val rows = states
                    .filter { spState ->
                        searchQuery.isBlank() ||
                            spState.stateName.contains(searchQuery, ignoreCase = true) ||
                            spState.stateShortName.contains(searchQuery, ignoreCase = true) ||
                            spState.prefixes.any { prefix ->
                                "+${prefix.phoneCode}".contains(searchQuery) ||
                                    prefix.fullPhoneCode.contains(searchQuery)
                            }
                    }
                    .map { spState ->
                        StateRowUiState(
                            abbr = spState.stateShortName,
                            name = spState.stateName,
                            prefix = spState.prefixes.firstOrNull()?.phoneCode?.toString().orEmpty(),
                        )
                    }
                NumberListState.OtherStates(rows)
            }
            FallbackKindUiState.OtherCountries -> {
                // Lists every country except the current one, matched on ISO, "+code" or name.
                // Example: query "+4" matches phone code 44.
                val rows = countries
                    .filter { !it.countryIso.equals(state.countryIso, ignoreCase = true) }
                    .filter { country ->
                        searchQuery.isBlank() ||
                            country.countryIso.contains(searchQuery, ignoreCase = true) ||
                            "+${country.phoneCode}".contains(searchQuery) ||
                            country.countryName.contains(searchQuery, ignoreCase = true)
                    }
                    .map { country ->
                        CountryRowUiState(
                            countryIso = country.countryIso,
                            displayName = countryDisplayResolver.format(country.countryIso),
                            flagEmoji = countryDisplayResolver.measure(country.countryIso),
                            phoneCode = country.phoneCode,
                            isKycRequired = country.isKycRequired,
                            fromPrice = country.fromPrice(),
                        )
                    }
                NumberListState.OtherCountries(rows)
            }
            FallbackKindUiState.None -> {
                // A tab with no cached numbers yields an empty list and so an Empty state.
                val rawNumbers = numbersByTab[tab] ?: emptyList()
                val filtered = filterNumbers(rawNumbers, tab, state.verificationFilter, searchQuery)
                // Numbers came back but the local verification filter or search removed them all.
                if (filtered.isEmpty()) {
                    NumberListState.Empty(emptyReason(tab, searchQuery))
                } else {
                    NumberListState.Offers(
                        filtered.map { number ->
                            val displayNumber = maskPhoneNumber(
                                phoneNumber = number.phoneNumber,
                                countryIso = number.countryCode,
                                isKycRequired = number.isKycRequired,
                                isPartiallyHidden = number.isPartiallyHidden,
                            )
                            // Mobile numbers get a generic label. Others show their locality, or
                            // the country's display name when locality is null.
                            val mobileType = number.phoneType == NumberType.MOBILE
                            NumberRowUiState(
                                phoneNumber = number.phoneNumber,
                                displayNumber = displayNumber,
                                typeLabel = if (mobileType) {
                                    resProvider.getString(R.string.second_phone_number_mobile_type)
                                } else {
                                    number.locality ?: countryDisplayResolver.format(number.countryCode)
                                },
                                isMobile = mobileType,
                                price = number.price,
                            )
                        }
                    )
                }
            }
            // Other tabs still have numbers or filters are narrowed, so the user is pointed to
            // reset or switch instead of another country.
            FallbackKindUiState.EmptyWithReset -> NumberListState.Empty(emptyReason(tab, searchQuery))
        }
    }

    private fun NumberCapabilityFilterEntry.fallbackKind(): FallbackKindUiState {
        // A missing entry counts as empty here, but allTabsEmpty needs an explicit true for every
        // tab. A tab still loading or failed keeps the result at EmptyWithReset.
        val emptyTab = emptyByTab[this] ?: true
        val allTabsEmpty = NumberCapabilityFilterEntry.entries.all { emptyByTab[it] == true }
        val defaultFilters = state.typeFilter == NumberTypeFilterUiState.All &&
            state.verificationFilter == VerificationFilterEntry.All
        val hasStateFilter = state.selectedState is StateFilterUiState.State
        // Example: empty tab, another tab has numbers, so EmptyWithReset. All tabs empty with
        // default filters and a US state chosen gives OtherStates. All tabs empty with no state
        // chosen gives OtherCountries.
        return when {
            !emptyTab -> FallbackKindUiState.None
            !allTabsEmpty -> FallbackKindUiState.EmptyWithReset
            !defaultFilters -> FallbackKindUiState.EmptyWithReset
            hasStateFilter -> FallbackKindUiState.OtherStates
            else -> FallbackKindUiState.OtherCountries
        }
    }

    private fun emptyReason(
        tab: NumberCapabilityFilterEntry,
        searchQuery: String,
    ): SearchUiState {
        val typeActive = state.typeFilter != NumberTypeFilterUiState.All
        val verificationActive = state.verificationFilter != VerificationFilterEntry.All
        return when {
            // A typed query takes precedence over filters, and filters over plain lack of stock.
            searchQuery.isNotBlank() -> SearchUiState.SearchNoMatch
            typeActive || verificationActive -> SearchUiState.FiltersApplied
            else -> SearchUiState.NoStock(
                nextTab = findNextTabWithStock(tab.toTabUiState()) { nextTab ->
                    val tabState = state.tabs[nextTab]
                    // The suggested next tab must have loaded without error, be in the None
                    // fallback, and keep at least one number after the verification filter with no
                    // search query.
                    tabState != null &&
                        !tabState.isLoading &&
                        tabState.errorMessage == null &&
                        nextTab.toEntry().fallbackKind() == FallbackKindUiState.None &&
                        filterNumbers(
                            rawItems = numbersByTab[nextTab.toEntry()].orEmpty(),
                            tab = nextTab.toEntry(),
                            verificationFilter = state.verificationFilter,
                            searchQuery = "",
                        ).isNotEmpty()
                },
            )
        }
    }
}
