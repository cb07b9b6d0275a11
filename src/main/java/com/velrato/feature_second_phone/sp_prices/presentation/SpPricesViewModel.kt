/*
 * Loads second-phone prices for a destination country picked through a country selection flow. The
 * view model watches the selection status and records the chosen short code. Once a phone number
 * has been supplied through InitArgs, it fetches prices from that number's country and provider to
 * the chosen destination. reduce turns each dispatched action into a copied ViewState.
 */
package com.velrato.feature_second_phone.sp_prices.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.feature_countries_code.domain.CountrySelectionManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_second_phone.domain.GetSPPricesUseCase
import com.velrato.rep_second_phone.domain.SecondPhonePrices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SpPricesViewModel @Inject constructor(
    val navigator: SpPricesNavigator,
    val getSPPricesUseCase: GetSPPricesUseCase,
    private val countrySelectionManager: CountrySelectionManager,
) : BaseViewModel<SpPricesViewModel.ViewState, SpPricesViewModel.Action>(ViewState()) {
    /**
     * toCountryCode starts empty and then holds the selected short code. hasCalls and hasSms
     * default to true until InitArgs replaces them.
     */
    data class ViewState(
        val countryCode: String? = null,
        val phoneNumber: SecondPhoneNumber? = null,
        val isLoadingPrices: Boolean = false,
        val prices: SecondPhonePrices? = null,
        val hasCalls: Boolean = true,
        val hasSms: Boolean = true,
        val toCountryCode: String = "",
    ) : MviViewState

    sealed class Action : MviAction {
        class InitArgs(
            val countryCode: String,
            val phoneNumber: SecondPhoneNumber,
            val hasCalls: Boolean,
            val hasSms: Boolean,
        ) : Action()
        class SetPrices(val prices: SecondPhonePrices) : Action()
        class ChangePricesLoading(val isLoading: Boolean) : Action()
        class ChangeToCountryCodeAction(val toCountryCode: String) : Action()
        /** Back click: leaves the screen. */
        object CallBack : Action()
        /** Destination-country click: opens the country picker, whose choice arrives through the selection flow. */
        object Activate : Action()
    }

    private var pricesJob: Job? = null

    init {
        viewModelScope.launch {
            // The collection runs for the life of the view model scope. Only Selected statuses
            // act; every other status is ignored.
            countrySelectionManager.getStatusFlow().collect { status ->
                if (status is CountrySelectionManager.SelectionStatus.Selected) {
                    val countryCode = status.countryCode.countryShortCode
                    dispatch(Action.ChangeToCountryCodeAction(countryCode))

                    // A selection that arrives before InitArgs only updates toCountryCode, because
                    // phoneNumber is still null and no fetch starts.
                    viewState.phoneNumber?.let {
                        val code = it.countryCode
                        val provider = it.phoneProvider

                        dispatch(Action.ChangePricesLoading(true))

                        // Launch in separate coroutine
                        pricesJob?.cancel()
                        pricesJob = viewModelScope.launch {
                            // The fetch runs in its own coroutine so the collector can keep
                            // receiving selections while the request is in flight; an earlier
                            // pick's pending request is cancelled, so only the latest sets prices.
                            loadPrices(code, countryCode, provider)
                        }
                    }
                }
            }
        }
    }

    /**
     * Prices from the number's country to toCountryCode (the screen's first load asks for the number's own
     * country). On a failed result, prices keep their previous value, but the loading flag is still cleared.
     */
    suspend fun loadPrices(countryCode: String, toCountryCode: String, provider: PhoneProvider) {
        val pricesResult = getSPPricesUseCase.getPricesByIsoCode(countryCode, toCountryCode, provider)
        if (pricesResult is OperationResult.ResultSuccess)
            dispatch(Action.SetPrices(pricesResult.data))
        dispatch(Action.ChangePricesLoading(false))
    }

    /**
     * Each action replaces only its own fields. InitArgs leaves prices, the loading flag and
     * toCountryCode untouched; CallBack and Activate only navigate.
     */
    override fun reduce(action: Action): ViewState =
        when (action) {
            is Action.InitArgs -> viewState.copy(
                countryCode = action.countryCode,
                phoneNumber = action.phoneNumber,
                hasCalls = action.hasCalls,
                hasSms = action.hasSms,
            )
            is Action.ChangePricesLoading -> viewState.copy(isLoadingPrices = action.isLoading)
            is Action.ChangeToCountryCodeAction -> viewState.copy(toCountryCode = action.toCountryCode)
            is Action.SetPrices -> viewState.copy(prices = action.prices)
            // The two clicks navigate and leave the state as it is.
            Action.CallBack -> viewState.also { navigator.navigateBack() }
            Action.Activate -> viewState.also { navigator.navigateToCountryCode() }
        }
}
