/*
 * Drives the available-numbers offer screen as an MVI view model, where every action goes through
 * dispatch into reduce, which returns a copy of ViewState. When the A/B config selects
 * country-and-platform sections, init loads the offers once, stores them as allOffers and derives
 * the shown offers with filterOffers; otherwise nothing is loaded. allOffers keeps the full list
 * and offers keeps the filtered view, so filtering has to run again after the tab or the search
 * text changes.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation

import androidx.lifecycle.viewModelScope

import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab
import com.velrato.feature.second_phone.available_numbers_offer.domain.usecases.GetPhoneNumbersOffersUseCase
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffer
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * isAbActive is fixed at construction from the remote config, and no action changes it afterwards.
 */
@HiltViewModel
class AvailableNumbersOfferViewModel @Inject constructor(
    internal val analyticsManager: AnalyticsManager,
    private val navigator: AvailableNumbersOfferNavigator,
    private val getPhoneNumbersOffersUseCase: GetPhoneNumbersOffersUseCase,
    repo: EsimRemoteConfigRepo,
) : BaseViewModel<AvailableNumbersOfferViewModel.ViewState, AvailableNumbersOfferViewModel.Action>(
    ViewState(
        isAbActive = repo.abTestFeatures.phoneNumbersConfig.phoneOffersType ==
            AbTestFeaturesConfig.PhoneNumbersConfig.PhoneOffersType.CountryAndPlatformSections
    )
) {

    private val events = MutableSharedFlow<Unit>()

    init {
        if (viewState.isAbActive) {
            // Loading is switched on before the coroutine starts and switched off after either
            // outcome, so a failed fetch never leaves it on.
            dispatch(Action.ChangeLoading(true))

            viewModelScope.launch {
                val result = getPhoneNumbersOffersUseCase.getOffers()
                if (result is OperationResult.ResultSuccess) {
                    dispatch(Action.SetOffers(result.data))
                    // filterOffers reads allOffers from currentState, so it relies on SetOffers
                    // having been applied first. On failure offers is not updated and keeps its
                    // default empty list.
                    filterOffers()
                } else {
                    dispatch(Action.SetOffers(emptyList()))
                }
                dispatch(Action.ChangeLoading(false))
            }
        }
    }

    /**
     * The when is exhaustive over the sealed Action, so each new subclass needs a branch here.
     */
    override fun reduce(viewAction: Action): ViewState {
        val action = viewAction
        return when (action) {
            is Action.SetSelectedTab -> viewState.copy(selectedTab = action.activeTab)
            is Action.ChangeLoading -> viewState.copy(isLoading = action.isLoading)
            is Action.UpdateOffers -> viewState.copy(offers = action.offers)
            is Action.SetOffers -> viewState.copy(allOffers = action.offers)
            is Action.ChangeSearchText -> viewState.copy(searchText = action.text)
        }
    }

    /**
     * On the SelectCountry tab an empty search text keeps every offer; otherwise an offer is
     * kept only if one of its platform names equals the
     * search text, ignoring case. The match is on the whole name, not a substring, so a search for
     * "sm" keeps a platform named "SM" but not one named "SMS".
     */
    fun filterOffers() {
        val state = viewState
        when (state.selectedTab) {
            AvailableNumbersOfferTab.SelectCountry -> {
                val searchText = state.searchText
                val filteredOffers = state.allOffers.filter { offer ->
                    searchText.isEmpty() ||
                        offer.supportedPlatforms.any { it.name.equals(searchText, ignoreCase = true) }
                }
                dispatch(Action.UpdateOffers(filteredOffers))
            }
            else -> {
                // Every other tab shows the full list unfiltered.
                dispatch(Action.UpdateOffers(state.allOffers))
            }
        }
    }

    /** The offer's compatibility row: opens the platforms it supports. */
    fun onOfferClicked(offer: SecondPhoneOffer) = navigator.navigateToPlatforms(offer.supportedPlatforms)

    /** The whole offer card: opens its number. */
    fun onOfferSelected(offer: SecondPhoneOffer) = navigator.navigateToNumber(offer.base)

    /**
     * allOffers is the unfiltered fetch result, and offers is whatever filterOffers last derived
     * from it.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val allOffers: List<SecondPhoneOffer> = emptyList(),
        val offers: List<SecondPhoneOffer> = emptyList(),
        val searchText: String = "",
        val selectedTab: AvailableNumbersOfferTab = AvailableNumbersOfferTab.SelectCountry,
        val isAbActive: Boolean = false
    ) : MviViewState

    /**
     * Each action maps to a single field copy in reduce, and SetOffers and UpdateOffers write to
     * different lists.
     */
    sealed class Action : MviAction {
        class SetSelectedTab(val activeTab: AvailableNumbersOfferTab) : Action()
        class SetOffers(val offers: List<SecondPhoneOffer>) : Action()
        class UpdateOffers(val offers: List<SecondPhoneOffer>) : Action()
        class ChangeSearchText(val text: String) : Action()
        class ChangeLoading(val isLoading: Boolean) : Action()
    }
}
