/*
 * Turns the route's supported countries into a searchable list state for the dialog.
 * OnArgsReceived builds the full item list once per distinct country list, sets the title and
 * action label, and reports cross-sell analytics at most once per saved state. Search actions
 * change the query and mode, mirror both into SavedStateHandle, and call applyFilter, which
 * recomputes the visible rows from the stored items. Close and action clicks navigate, and
 * keyboard hiding goes out as an effect.
 */
package com.velrato.feature_supported_countries.presentation

import androidx.lifecycle.SavedStateHandle
import app.analytics2.buildPurchaseParams
import app.common.contract.ResourceProvider
import app.compose.holder.ContextHolder
import app.compose.holder.CountrySelectionUiState
import app.compose.holder.CountryUiState
import app.locale.FlagResources
import app.locale.formatUpToFour
import app.nav.result.RouteNavigator
import app.navigation.OneShotNavigator
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import app.ui3.MviViewModel
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.args.SupportedCountriesActionArgs
import com.velrato.core.navigation.args.SupportedCountryArgs

internal class SupportedCountriesViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val resources: ResourceProvider,
    private val text: ContextHolder,
    private val navigator: RouteNavigator,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<CountrySelectionUiState, SupportedCountriesAction, SupportedCountriesEffect>(initialState(savedStateHandle)) {

    private val navigationHelper = OneShotNavigator(navigator)
    /**
     * Holds the last list received, so that a repeated equal list does not rebuild items or reset
     * state.
     */
    private var countries: List<SupportedCountryArgs>? = null
    /**
     * Holds the route's action for OnActionClick. Its name matches the onAction parameter, which
     * is why the code writes this.action.
     */
    private var action: SupportedCountriesActionArgs? = null

    /**
     * Holds the full sorted list. applyFilter only derives the visible rows from it and never
     * changes it.
     */
    private var items: List<CountryItem> = listOf()

    /**
     * Keeps the raw args and localized name next to each row's UI state, because the filter
     * matches against them.
     */
    internal class CountryItem(
        val source: SupportedCountryArgs,
        val localizedName: String,
        val ui: CountryUiState
    )

    override fun onAction(action: SupportedCountriesAction) {
        when(action) {
            is SupportedCountriesAction.OnArgsReceived -> {
                if (countries != action.countries) {
                    countries = action.countries
                    this.action = action.action
                    // The saved-state flag survives a rebuild from saved state, where countries
                    // starts as null again, so the event is not tracked twice.
                    action.crossSell?.let { args ->
                        if (savedStateHandle.get<Boolean>(KEY_CROSS_SELL_COVERAGE_REPORTED) != true) {
                            savedStateHandle[KEY_CROSS_SELL_COVERAGE_REPORTED] = true
                            analyticsManager.track(
                                "cross_sell_countries_opened",
                                buildPurchaseParams(args)
                            )
                        }
                    }
                    // With no title in the route, the current title stays. The link text comes
                    // from a string resource.
                    action.title?.let { title ->
                        updateState { state ->
                            state.copy(title = buildAnnotatedString {
                                append(title)
                                action.action?.let { args ->
                                    // The link after the title opens the action's route.
                                    append(" ")
                                    // The link is tagged with the route's request key, and
                                    // clicking it navigates straight to the action's route.
                                    withLink(LinkAnnotation.Clickable(args.route.requestKey) { navigator.navigate(args.route) }) {
                                        append(text.context.getString(app.ui2.R.string.support_manage))
                                    }
                                }
                            })
                        }
                    }
                    // The action button shows when the route brings an action, with its label.
                    updateState { state ->
                        state.copy(actionLabel = action.action?.label)
                    }
                    val destinationCode = action.destinationCode
                    // sortedBy on a Boolean is stable and puts false first, so the destination
                    // moves last and the others keep their order: [A, B(dest), C] becomes [A, C,
                    // B].
                    this.items = action.countries
                        .sortedBy { destinationCode != null && it.code.equals(destinationCode, ignoreCase = true) }
                        .let { sortedCountries ->
                            // counts repeated ids so that every item gets a unique key
                            val idCounts = mutableMapOf<Int, Int>()
                            sortedCountries.map {
                                val id = it.id
                                val code = it.code
                                val isDestination = destinationCode != null && code.equals(destinationCode, ignoreCase = true)

                                val occurrence = idCounts.getOrDefault(id, 0)
                                idCounts[id] = occurrence + 1

                                val country = FlagResources.getCountryName(resources, code)
                                // For example, two entries with id 7 get the keys "7" and "7#1".
                                val key = if (occurrence == 0) "$id" else "$id#$occurrence"
                                val flagId = FlagResources.getFlagResId(text.context, code)
                                // No prices show when showPrices is false, and the destination
                                // never shows one.
                                val price = if (!action.showPrices || isDestination) null else formatUpToFour(it.price)
                                val ui = CountryUiState(key, country, flagId, price, isDestination)
                                CountryItem(it, country, ui)
                            }
                        }
                    // Applies the current query, which may come from saved state, to the newly
                    // built items.
                    applyFilter()
                }
            }

            SupportedCountriesAction.OnSearchClick -> updateSearchState("", true)
            is SupportedCountriesAction.OnSearchTextChange -> updateSearchState(action.text, currentState.isSearchMode)
            SupportedCountriesAction.OnSearchDone -> {
                sendEffect(SupportedCountriesEffect.HideKeyboard.INSTANCE)
                // With text entered, the results and search mode stay. With a blank query, the
                // screen leaves search mode.
                if (currentState.searchText.isBlank()) updateSearchState("", false)
            }

            SupportedCountriesAction.OnCloseSearchClick -> {
                sendEffect(SupportedCountriesEffect.HideKeyboard.INSTANCE)
                updateSearchState("", false)
            }

            SupportedCountriesAction.OnCloseClick -> navigationHelper.navigateOnce()
            SupportedCountriesAction.OnActionClick -> this.action?.let { navigator.navigate(it.route) }
        }
    }

    private fun applyFilter() {
        val q = currentState.searchText
        // This is a case-insensitive substring match. An empty query matches every item, so
        // isNoResult is true then only when there are no items.
        val filtered = items.filter {
            it.source.country.contains(q, true) ||
            it.source.code.contains(q, true) ||
            it.localizedName.contains(q, true)
        }
        // The results title shows while there is a query, and an empty result says so.
        updateState { state ->
            state.copy(
                searchText = q,
                isSearchResultsTitleVisible = q.isNotEmpty(),
                isNoResult = filtered.isEmpty(),
                countries = filtered.map { i -> i.ui }
            )
        }
    }

    private fun updateSearchState(searchText: String, isSearchMode: Boolean) {
        // Mode and query are saved for initialState. applyFilter reads the query back from
        // currentState, so it must run after the update.
        savedStateHandle[KEY_IS_SEARCH_MODE] = isSearchMode
        savedStateHandle[KEY_SEARCH_TEXT] = searchText
        updateState { state ->
            state.copy(
                isSearchMode = isSearchMode,
                searchText = searchText
            )
        }
        applyFilter()
    }

    private companion object {
        private const val KEY_IS_SEARCH_MODE = "supported_countries_search_mode"
        private const val KEY_SEARCH_TEXT = "supported_countries_search_text"
        private const val KEY_CROSS_SELL_COVERAGE_REPORTED = "cross_sell_coverage_reported"

        /**
         * Without saved values, the dialog starts outside search mode with an empty query.
         */
        private fun initialState(savedStateHandle: SavedStateHandle): CountrySelectionUiState {
            return CountrySelectionUiState(
                isSearchMode = savedStateHandle.get<Boolean>(KEY_IS_SEARCH_MODE) ?: false,
                searchText = savedStateHandle.get<String>(KEY_SEARCH_TEXT).orEmpty()
            )
        }
    }
}
