/*
 * Holds the state of a screen showing one second-phone number with its prices and supported
 * platforms. The screen calls loadNumberInfo, which stores the number via InitArgs and then
 * launches two separate coroutine loads, one for prices and one for platforms. Each load sets its
 * own loading flag before it starts and clears it after the call returns. A collector started in
 * init records each selected country code and reloads prices with that code as the target
 * currency.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_countries_code.domain.CountrySelectionManager
import com.velrato.feature_second_phone.sp_number_info.domain.GetPlatformsForNumberUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone.SecondPhoneConstants
import com.velrato.rep_second_phone.domain.GetSPPricesUseCase
import com.velrato.rep_second_phone.domain.SecondPhonePrices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SpNumberInfoViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val navigator: SpNumberInfoNavigator,
    private val getSPPricesUseCase: GetSPPricesUseCase,
    private val getPlatformsForNumberUseCase: GetPlatformsForNumberUseCase,
    private val countrySelectionManager: CountrySelectionManager
) : BaseViewModel<SpNumberInfoViewModel.ViewState, SpNumberInfoViewModel.Action>(ViewState()) {

    companion object {
        const val defaultIndex = 0
    }

    private var pricesJob: Job? = null

    /**
     * The collector lasts as long as viewModelScope. A selection made before loadNumberInfo only
     * sets toCountryCode, because changeToCurrency does nothing while state holds no number.
     */
    init {
        // Subscribe to country changes
        viewModelScope.launch {
            countrySelectionManager.getStatusFlow().collect { status ->
                if (status is CountrySelectionManager.SelectionStatus.Selected)  {
                    dispatch(Action.ChangeToCountryCodeAction(status.countryCode.countryShortCode))
                    changeToCurrency(status.countryCode.countryShortCode)
                }
            }
        }
    }

    sealed class Action: MviAction {
        class ChangeLoading: Action()
        class InitArgs(
            val platform: Platform?,
            val phoneNumber: SecondPhoneNumber,
            countryCode: String,
            val hasCalls: Boolean,
            val hasSms: Boolean
        ): Action()

        class ChangeToCountryCodeAction(val toCountryCode: String): Action()
        class SetPrices(val prices: SecondPhonePrices): Action()
        class ChangePricesLoading(val loading: Boolean): Action()
        class ChangePlatformsLoading(val loading: Boolean): Action()
        class UpdateSupportedPlatforms(val platforms: ArrayList<PlatformUI>): Action()
    }

    /**
     * Defaults describe an empty screen: no number, prices or platforms, calls and SMS assumed
     * available, and an empty target country code.
     */
    data class ViewState(
        val platform: Platform? = null,
        val phoneNumber: SecondPhoneNumber? = null,
        val supportedPlatforms: List<PlatformUI> = emptyList(),
        val isLoading: Boolean = false,
        val isLoadingPrices: Boolean = false,
        val isLoadingPlatforms: Boolean = false,
        val prices: SecondPhonePrices? = null,
        val hasCalls: Boolean = true,
        val hasSms: Boolean = true,
        val toCountryCode: String = "",
        val phonePriceWithExtra: Double = 0.0
    ): MviViewState

    data class PlatformUI(
        val platform: Platform
    )

    /**
     * Each branch returns a copy of the current state with only the fields carried by the action
     * replaced.
     */
    override fun reduce(action: Action): ViewState {
        return when (action) {
            is Action.ChangeLoading -> viewState.copy(isLoading = false)
            is Action.ChangePricesLoading -> viewState.copy(isLoadingPrices = action.loading)
            is Action.ChangePlatformsLoading -> viewState.copy(isLoadingPlatforms = action.loading)
            is Action.ChangeToCountryCodeAction -> {
                viewState.copy(toCountryCode = action.toCountryCode)
            }
            is Action.SetPrices -> {
                viewState.copy(prices = action.prices)
            }
            is Action.UpdateSupportedPlatforms -> {
                // Clearing isLoadingPlatforms here puts the new list and the stopped spinner into
                // a single state update.
                viewState.copy(supportedPlatforms = action.platforms, isLoadingPlatforms = false)
            }
            is Action.InitArgs -> {
                val newPhoneNumber = action.phoneNumber
                viewState.copy(
                    platform = action.platform,
                    phoneNumber = newPhoneNumber,
                    hasCalls = action.hasCalls,
                    hasSms = action.hasSms,
                    phonePriceWithExtra = SecondPhoneConstants.incrementIfNonZero(
                        action.phoneNumber.price
                    )
                )
            }
        }
    }

    /**
     * Must run before anything can load. Prices are first requested with the number's own country
     * code as the currency; a later country selection reloads them in that code.
     */
    fun loadNumberInfo(phoneNumber: SecondPhoneNumber, platform: Platform?) {
        dispatch(Action.InitArgs(
            platform = platform,
            phoneNumber = phoneNumber,
            countryCode = phoneNumber.countryCode,
            hasCalls = phoneNumber.hasCall,
            hasSms = phoneNumber.hasSms
        ))
        changeToCurrency(phoneNumber.countryCode)

        // Load supported platforms using the phone number
        viewState.phoneNumber?.let { phoneNumber ->
            dispatch(Action.ChangePlatformsLoading(true))
            viewModelScope.launch {
                loadSupportedPlatforms(phoneNumber)
            }
        }

    }

    /**
     * Both callers pass a country code as the target currency. The stored number's country and
     * provider choose which prices are fetched.
     */
    private fun changeToCurrency(defaultCurrencyCode: String) {
        viewState.phoneNumber?.let {
            dispatch(Action.ChangePricesLoading(true))
            // An earlier pending request is cancelled, so only the latest pick sets prices.
            pricesJob?.cancel()
            pricesJob = viewModelScope.launch {
                loadPrices(it.countryCode, defaultCurrencyCode, it.phoneProvider)
            }
        }
    }

    private suspend fun loadPrices(countryCode: String, toCurrency: String, phoneProvider: PhoneProvider) {
        // Only a success result stores prices; any other result keeps the previous prices.
        getSPPricesUseCase.getPricesByIsoCode(countryCode, toCurrency, phoneProvider).let {
            when (it) {
                is OperationResult.ResultSuccess -> {
                    dispatch(Action.SetPrices(prices = it.data))
                }
                else -> {
                }
            }
        }
        // Runs after either branch, so the prices spinner stops whenever the call returns.
        dispatch(Action.ChangePricesLoading(false))
    }

    private suspend fun loadSupportedPlatforms(phoneNumber: SecondPhoneNumber) {
        getPlatformsForNumberUseCase.getPlatformsForNumber(phoneNumber).let {
            when (it) {
                is OperationResult.ResultSuccess -> {
                    // Wraps each Platform in a PlatformUI and keeps the order returned by the use
                    // case.
                    val platformsUI = ArrayList<PlatformUI>()
                    it.data.forEach { platform ->
                        platformsUI.add(PlatformUI(platform))
                    }
                    dispatch(Action.UpdateSupportedPlatforms(platformsUI))
                }
                else -> {
                }
            }
        }
        // Repeats the reset done by UpdateSupportedPlatforms so that a failed call also ends the
        // platforms loading state.
        dispatch(Action.ChangePlatformsLoading(false))
    }

}
