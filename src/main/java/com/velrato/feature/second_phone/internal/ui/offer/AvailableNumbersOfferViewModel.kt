/*
 * Runs the available-numbers offer screen. It loads phone-number offers once at creation and
 * filters them by search text against platform names. It turns actions into state updates,
 * navigation, analytics events or a close-sheet effect. The full list is kept in offers and the
 * shown subset in visibleOffers. selectTabOffers rebuilds both items and visibleOffers from offers
 * and the current state, so it must run after any change to offers, selectedTab or searchText.
 */
package com.velrato.feature.second_phone.internal.ui.offer

import androidx.lifecycle.viewModelScope
import app.ui3.MviViewModel
import app.discount.PhoneNumberOffer
import app.model3.Result2
import app.offer.ui2.OfferUiState
import app.secondphone.nav.SecondPhoneNavigator
import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.numbers.filter.TextProcessor
import offerutils.SearchGuard
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.AbTestFeaturesConfig
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.feature.second_phone.internal.domain.usecase.GetPhoneNumbersOffersUseCase
import kotlinx.coroutines.launch

/**
 * isAbActive is read from remote config only once, here. When it is false the offers are never
 * fetched, so offers stays empty, every offer click returns without navigating, and no
 * offers-shown event is logged.
 */
internal class AvailableNumbersOfferViewModel(
    val analyticsManager: AnalyticsManager,
    val getPhoneNumbersOffersUseCase: GetPhoneNumbersOffersUseCase,
    val countryDisplayResolver: TextProcessor,
    val resProvider: ResourceProvider,
    val navigator: RouteNavigator,
    remoteConfigRepo: EsimRemoteConfigRepo,
): MviViewModel<OfferUiState, AvailableNumbersOfferAction, SecondPhoneOfferAction>(
    initialState = OfferUiState(
        isAbActive = remoteConfigRepo.getAbTestFeaturesConfig().phoneNumbersConfig.phoneOffersType
                == AbTestFeaturesConfig.PhoneNumbersConfig.PhoneOffersType.CountryAndPlatformSections
    )
) {
    /**
     * Holds the full result of the last load and is used to resolve clicked phone numbers whatever
     * the current filter.
     */
    private var offers: List<PhoneNumberOffer> = listOf()
    /**
     * Holds the subset that is currently rendered; only its emptiness is read, to decide whether
     * an offers-shown event may be logged.
     */
    private var visibleOffers: List<PhoneNumberOffer> = listOf()

    /**
     * Its isChecked flag records whether the offers-shown event has already been logged for the
     * current page visit.
     */
    private val searchGuard = SearchGuard()

    init {
        // isLoading is set before the launch so that search input arriving during the fetch takes
        // the loading branch in onAction.
        if(state.isAbActive) {
            updateState {
                it.copy(
                    isLoading = true
                )
            }
            viewModelScope.launch {
                // Both failure kinds are treated as an empty offer list, and isLoading is cleared
                // afterwards on every outcome.
                when (val result = getPhoneNumbersOffersUseCase()) {
                    is Result2.Success -> {
                        offers = result.value
                        // The filter uses whatever searchText was stored in the meantime, so text
                        // typed during loading takes effect once the offers arrive.
                        selectTabOffers()
                    }

                    is Result2.Failure, is Result2.NetworkFailure -> {
                        offers = listOf()
                        selectTabOffers()
                    }
                }
                updateState {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Rebuilds items from the offers that match searchText (all of them when it is empty, else
     * those with a platform named as searchText, ignoring case) and keeps searchText.
     * visibleOffers is updated in step with them.
     */
    private fun selectTabOffers() {

        when (state.selectedTab) {
            AvailableNumbersOfferTab.SelectCountry -> {
                val searchText = state.searchText
                // Matching compares whole platform names, so a search text holding only the first
                // letters of a name matches nothing.
                val shown = offers.filter { offer ->
                    searchText.isEmpty() || offer.offer.supportedPlatforms.any { it.name.equals(searchText, ignoreCase = true) }
                }
                updateState {
                    it.copy(
                        items = shown.toPhoneOfferItems(countryDisplayResolver, resProvider)
                    )
                }

                visibleOffers = shown
            }
        }
    }

    override fun onAction(action: AvailableNumbersOfferAction) {
        when(action) {
            is AvailableNumbersOfferAction.OnTabSelected -> {
                // searchText is cleared before the rebuild, so a newly selected tab starts
                // unfiltered and shows all offers.
                updateState {
                    it.copy(
                        selectedTab = action.tab,
                        searchText = ""
                    )
                }
                selectTabOffers()
            }
            is AvailableNumbersOfferAction.OnSearchTextChange -> {
                // While loading, offers is still empty, so only the text is stored and items
                // replaced; filtering happens when the fetch completes.
                if(state.isLoading)
                    updateState {
                        it.copy(
                            items = listOf<PhoneOfferItem>().withNavigationItemIf(it),
                            searchText = action.text
                        )
                    }
                else {
                    updateState {
                        it.copy(
                            searchText = action.text
                        )
                    }
                    selectTabOffers()
                }
            }
            is AvailableNumbersOfferAction.OnOfferClick -> {
                val phoneNumber = action.phoneNumber
                // The lookup searches the full list, not visibleOffers. The first offer with that
                // number wins, and an unknown number is ignored.
                val offer = offers.firstOrNull { it.offer.entry.phoneNumber == phoneNumber } ?: return

                SecondPhoneNavigator.openDetails(
                    nav = navigator,
                    phoneNumberEntry = offer.offer.entry,
                    source = AnalyticsManager.Source.ColdStart,
                    subscriptionRouteType = AnalyticsManager.Source.ColdStart,
                    details = null
                )
            }

            AvailableNumbersOfferAction.OnOffersShown -> {
                // The offers-shown event is logged only once per page visit
                if(visibleOffers.isNotEmpty())
                    // When nothing is visible nothing is logged and the guard stays unset, so a
                    // later showing with results in the same visit can still log the event.
                    if (!searchGuard.isChecked) {
                        searchGuard.isChecked = true
                        analyticsManager.logEvent(
                            SpecialNumbersEvents.ShowOffers(
                            version = Versions.V1
                        )
                        )
                    }
            }

            AvailableNumbersOfferAction.OnPageVisited -> {
                // Resetting the guard lets the next OnOffersShown after a new visit log again.
                searchGuard.isChecked = false
            }

            AvailableNumbersOfferAction.OnCloseClick -> {
                // No state changes here; closing is left to whatever collects the effect.
                sendEffect(SecondPhoneOfferAction.CloseSheet)
            }
        }
    }
}
