/*
 * Holds the number info screen's state. The first OnArgsReceived stores the number, builds the
 * initial UiState and loads prices for the number's own country. Each later country pick records
 * the region and reloads prices for that destination. Both loads share one job slot, so a newer
 * load cancels the older one, and loading is cleared after every finished request.
 */
package com.velrato.feature.second_phone.internal.ui.number_info

import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import app.dialogs.PriceLineUiState
import app.dialogs.UiState
import app.dialogs.UiStateMapper
import app.locale.formatUpToFour
import app.model3.Result2
import app.model3.SecondPhoneNumberEntry
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import app.verification.usecase.SecondPhonePricesLoader
import com.velrato.core.navigation.CountriesCodeRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
internal class SecondPhoneNumberInfoViewModel @Inject constructor(
    private val getSPPricesUseCase: SecondPhonePricesLoader,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator
) : MviViewModel<UiState, NumberInfoAction, Any>(UiState()) {

    /**
     * Also serves as the once-only guard: while it is null, the screen has not received its
     * arguments, and country picks skip the price request.
     */
    private var phoneNumber: SecondPhoneNumberEntry? = null
    private var includedInboundSms: Int? = null
    private var pricesJob: Job? = null

    // Features available for this number
    var hasCall = true
    var hasSms = true

    override fun handleAction(action: NumberInfoAction) {
        when (action) {
            is NumberInfoAction.OnArgsReceived -> {
                val phone = action.phoneNumber
                val platform = action.platform
                val sms = action.includedInboundSms

                // Later OnArgsReceived actions, such as a repeated delivery, are ignored, so state
                // and pending prices are not reset.
                if (phoneNumber == null) {
                    phoneNumber = phone
                    hasCall = phone.hasCall
                    hasSms = phone.hasSms
                    // Kept only when SMS is supported and the count is positive: 5 with hasSms
                    // true stays 5, while 0, a negative value or hasSms false becomes null.
                    includedInboundSms = sms?.takeIf { hasSms && it > 0 }

                    updateState(UiStateMapper(platform, phone, includedInboundSms, this))

                    // Prices for the number's own country
                    val ownedCode = phone.countryCode
                    val platformId = phone.phoneProvider
                    updateState { copy(isLoading = true) }
                    pricesJob = viewModelScope.launch {
                        // The number's own country is passed as both the origin and the
                        // destination code.
                        val result = getSPPricesUseCase.secondPhonePricesRepository.getPrices(ownedCode, ownedCode, platformId)
                        if (result is Result2.Success) {
                            val prices = result.value
                            updateState { copy(secondPhonePrices = prices) }
                        }
                        // Runs on success and failure alike; a failed result leaves any earlier
                        // prices in state.
                        updateState { copy(isLoading = false) }
                    }
                }
            }
            NumberInfoAction.OnBackClick -> {
                navigator.navigateUp()
            }
            NumberInfoAction.OnChooseCountryClick -> {
                navigator.navigate(CountriesCodeRoute.CountryCode("second_phone_number_info_country_code"))
            }
            is NumberInfoAction.OnCountryCodeSelected -> {
                val code = action.country.countryShortCode
                // The pick is shown even when arguments have not arrived; only the reload below
                // depends on them.
                updateState { copy(selectedRegionCode = code) }

                val ownedCode = phoneNumber?.countryCode ?: return
                val platformId = phoneNumber?.phoneProvider ?: return
                updateState { copy(isLoading = true) }
                // An earlier pending request is cancelled, so only the latest pick sets prices
                // and clears loading.
                pricesJob?.cancel()
                pricesJob = viewModelScope.launch {
                    val result = getSPPricesUseCase.secondPhonePricesRepository.getPrices(ownedCode, code, platformId)
                    if (result is Result2.Success) {
                        val prices = result.value
                        updateState { copy(secondPhonePrices = prices) }
                    }
                    updateState { copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Only a null price or showPrice false yields the inactive "not available" line; a price of
     * 0.0 with showPrice true still gives an active formatted line.
     */
    fun buildPriceLine(showPrice: Boolean, price: Double?, textRes: Int): PriceLineUiState {
        return if (showPrice && price != null) {
            PriceLineUiState(
                text = resProvider.getFormattedString(textRes, formatUpToFour(price)),
                isActive = true
            )
        } else {
            PriceLineUiState(
                text = resProvider.getString(com.velrato.lib_dialogs.R.string.sp_feature_not_available),
                isActive = false
            )
        }
    }
}
