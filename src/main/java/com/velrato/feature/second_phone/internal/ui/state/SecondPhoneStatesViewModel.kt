/*
 * Backs a screen for choosing a phone state code. A repository stream and a one-shot fetch both
 * fill the private `states` list. `applySearchFilter` turns that list into the visible rows using
 * the current query. User actions change the query or the search flag and filter again. Picking
 * one state, or all states, writes the choice to `StateFilterHolder` and leaves the screen.
 */
package com.velrato.feature.second_phone.internal.ui.state

import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.ui.number.NumberFilterState
import filter.StateFilterHolder
import kotlinx.coroutines.launch
import app.model3.Result2
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.phone.ui.CountryCodeMapper
import app.phone.ui.SingleCodeStateUiState
import app.phone.ui.UiState
import app.common.contract.ResourceProvider
import app.country.StateRowUiState
import app.repository.usecase.RepositoryChatsAction
import app.repository.usecase.RepositoryItemsAction

internal class SecondPhoneStatesViewModel(
    private val getPhoneStatesUseCase: RepositoryItemsAction,
    private val fetchSecondPhoneStatesUseCase: RepositoryChatsAction,
    private val stateFilterHolder: StateFilterHolder,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator,
    analyticsManager: AnalyticsManager,
) : MviViewModel<UiState, SecondPhoneAction, Any>(UiState()) {

    /**
     * Holds the full flattened list, not the filtered one. Row clicks look up their id here, so a
     * state hidden by the query can still be resolved.
     */
    private var states: List<SingleCodeStateUiState> = emptyList()
    init {
        analyticsManager.logEvent("phone_states_show")
        viewModelScope.launch {
            // Each emission replaces the whole list and re-filters with whatever query is current,
            // which also clears the loading flag.
            getPhoneStatesUseCase.observeStates(Unit).collect { codes ->
                states = CountryCodeMapper.flattenToCodes(codes)
                applySearchFilter()
            }
        }

        // The collector above may already have delivered cached states
        if (states.isEmpty()) {
            // Loading stays on until `loadData` either fills the list through `applySearchFilter`
            // or sets an error.
            updateState { it.copy(isLoading = true, errorMessage = null) }
            viewModelScope.launch { loadData() }
        }
    }

    override fun handleAction(action: SecondPhoneAction) {
        when (action) {
            SecondPhoneAction.OnBackClick -> navigator.navigateUp()
            SecondPhoneAction.OnRetryClick -> {
                updateState { it.copy(isLoading = true, errorMessage = null) }
                viewModelScope.launch { loadData() }
            }
            SecondPhoneAction.OnSearchToggle -> {
                // Closing search re-runs the filter with the query still kept in state; the query
                // itself is not reset here.
                val newState = !currentState.isSearchActive
                updateState { it.copy(isSearchActive = newState) }
                if (!newState) applySearchFilter()
            }
            is SecondPhoneAction.OnSearchQueryChange -> {
                val query = action.query
                // Typing is rejected while loading or showing an error, and any query is wiped, so
                // the filter never runs against an empty or stale list.
                if (currentState.isLoading || currentState.errorMessage != null) {
                    updateState { it.copy(searchQuery = "") }
                    return
                }
                // An unchanged query returns early and skips a redundant re-filter.
                if (query == currentState.searchQuery) return
                updateState { it.copy(searchQuery = query) }
                applySearchFilter()
            }
            SecondPhoneAction.OnClearSearch -> {
                updateState { it.copy(searchQuery = "") }
                applySearchFilter()
            }
            is SecondPhoneAction.OnStateClick -> {
                // Row ids come from `phoneCodeFull` in `applySearchFilter`. An id with no match
                // ends the action silently, without navigating.
                val state = states.firstOrNull { it.phoneCodeFull == action.id } ?: return
                val selectedState = NumberFilterState.State(
                    code = state.phoneCode.toString(),
                    stateShortName = state.stateShortName,
                    stateName = state.stateName,
                )

                // The selection is set on the shared holder before `navigateUp`, so it is in place
                // when this screen is left.
                stateFilterHolder.filterState.value = selectedState
                navigator.navigateUp()
            }
            SecondPhoneAction.OnAllStatesClick -> {
                stateFilterHolder.filterState.value = NumberFilterState.AllStates
                navigator.navigateUp()
            }
        }
    }

    private suspend fun loadData() {
        // Succeeds the same way as the stream: the list is replaced and filtered.
        when (val result = fetchSecondPhoneStatesUseCase.fetchStates(Unit)) {
            is Result2.Success -> {
                states = CountryCodeMapper.flattenToCodes(result.value)
                applySearchFilter()
            }
            is Result2.Failure, is Result2.NetworkFailure -> {
                // On failure the existing `states` and items are kept; only the loading flag and
                // the error text change.
                updateState {
                    it.copy(isLoading = false, errorMessage = resProvider.getString(R.string.second_phone_error))
                }
            }
        }
    }

    private fun applySearchFilter() {
        val query = currentState.searchQuery
        // A blank query keeps every state. Otherwise, for example, "21" matches code 212 by digit
        // substring, and "ne" matches a state name containing "Ne", since name matching ignores
        // case.
        val filtered = states.filter { state ->
            query.isBlank() ||
                state.phoneCode.toString().contains(query) ||
                state.stateName.contains(query, ignoreCase = true) ||
                state.stateShortName.contains(query, ignoreCase = true)
        }
        val results = filtered.map { state ->
            StateRowUiState(
                id = state.phoneCodeFull,
                countryName = state.stateName,
                phoneCode = state.phoneCode.toString(),
            )
        }
        // This always clears `isLoading`, even when the result list is empty.
        updateState { it.copy(isLoading = false, items = results) }
    }
}
