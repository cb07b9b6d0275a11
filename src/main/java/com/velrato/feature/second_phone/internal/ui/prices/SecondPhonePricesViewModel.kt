/*
 * Drives the second-phone prices screen. Actions arrive through onAction, update the shared
 * UiState and start price loads in viewModelScope. The first OnArgsReceived stores the phone entry
 * and fixes which price lines may be shown. Later country selections reuse that entry to reload
 * prices. A successful load becomes call and SMS lines through listItems and buildPriceState; a
 * failed load leaves the state unchanged.
 */
package com.velrato.feature.second_phone.internal.ui.prices

import androidx.lifecycle.viewModelScope
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.feature.second_phone.R
import app.locale.formatUpToFour
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model3.Result2
import app.model3.SecondPhoneNumberEntry
import app.model3.SecondPhonePrices
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.common.contract.ResourceProvider
import app.auth.mfa.PriceLineUiState
import state.UiState
import app.verification.usecase.SecondPhonePricesLoader

class SecondPhonePricesViewModel(
    val getSPPricesUseCase: SecondPhonePricesLoader,
    val resProvider: ResourceProvider,
    val navigator: RouteNavigator
) : MviViewModel<UiState, SecondPhonePricesAction, Any>(UiState()) {

    /**
     * Set by the first OnArgsReceived and never cleared, so it also stops the arguments from being
     * handled twice; while it is null, country selections load nothing.
     */
    var phoneNumber: SecondPhoneNumberEntry? = null
    /**
     * Copied from hasCall and hasSms, these gate the call line and the SMS line respectively.
     */
    var showPrices: Boolean = true
    var showCountryCode: Boolean = true
    /**
     * Holds the latest load so that a new country selection can cancel it, and an older response
     * cannot overwrite newer prices.
     */
    private var pricesJob: Job? = null

    override fun onAction(action: SecondPhonePricesAction) {
        when (action) {
            is SecondPhonePricesAction.OnArgsReceived -> {
                if (phoneNumber == null) {
                    val country = action.phoneCountryIso
                    val phone = action.phoneNumber
                    phoneNumber = phone
                    showPrices = phone.hasCall
                    showCountryCode = phone.hasSms
                    updateState {
                        copy(
                            selectedCountryIso = country,
                            phoneProvider = phone.phoneProvider,
                            countryTitle = phone.countryName,
                            countryCodeTitle = phone.countryCode
                        )
                    }
                    pricesJob = viewModelScope.launch {
                        // The initial load passes the argument ISO code as both country
                        // parameters.
                        val res = getSPPricesUseCase.getPrices(
                            country,
                            country,
                            phone.phoneProvider
                        )
                        if (res is Result2.Success) {
                            updateState {
                                listItems(res.value)
                            }
                        }
                    }
                }
            }

            SecondPhonePricesAction.OnBackClick -> {
                navigator.navigateUp()
            }

            SecondPhonePricesAction.OnChooseCountryClick -> {
                navigator.navigate(CountriesCodeRoute.CountryCode("second_phone_prices_country_code"))
            }

            is SecondPhonePricesAction.OnCountryCodeSelected -> {
                val country = action.country.countryShortCode
                // The selected ISO is shown at once, even when no phone entry exists yet to reload
                // prices.
                updateState {
                    copy(
                        selectedCountryIso = country
                    )
                }
                phoneNumber?.let {
                    pricesJob?.cancel()
                    pricesJob = viewModelScope.launch {
                        // Unlike the initial load, the first argument is the stored phone's
                        // countryCode, and only the second follows the selection.
                        val res = getSPPricesUseCase.getPrices(
                            it.countryCode,
                            country,
                            it.phoneProvider
                        )
                        if (res is Result2.Success) {
                            updateState {
                                listItems(res.value)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A successful load clears the loading flag. For example, showPrices true and a callPrice of
     * 0.5 give a visible call line, while a null smsPrice hides the SMS line.
     */
    private fun UiState.listItems(prices: SecondPhonePrices) = copy(
        isLoading = false,
        callState = buildPriceState(showPrices, prices.callPrice, R.string.second_phone_prices_call),
        smsState = buildPriceState(showCountryCode, prices.smsPrice, R.string.second_phone_prices_sms),
    )

    fun buildPriceState(
        isAvailable: Boolean,
        price: Double?,
        textRes: Int
    ): PriceLineUiState {
        // The line needs both the flag and a non-null price; otherwise it is hidden but still
        // carries the unknown-price text.
        return if (isAvailable && price != null) {
            PriceLineUiState(
                visible = true,
                text = resProvider.getFormattedString(
                    textRes,
                    formatUpToFour(price)
                )
            )
        } else PriceLineUiState(
            text = resProvider.getString(R.string.second_phone_prices_unknown),
            visible = false
        )
    }
}
