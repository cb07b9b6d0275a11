/*
 * Builds the searchable country list for the second-phone screen, with one section of purchasable
 * second-phone countries and one of plain dialing codes. The init block loads the dialing codes
 * and any cached countries, then subscribes to the repository's country flow. It fetches from the
 * network only when the cache was empty. Each flow emission refills the country list and calls
 * rebuildNumbers, which filters both lists by the current search text and dispatches ShowNumbers.
 * reduce folds each action into a copy of ViewState. The two lists and flagCache are shared
 * between init, the collector and rebuildNumbers.
 */
package com.velrato.feature_second_phone.sp_countries.presentation

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_countries_code.domain.CountryCode
import com.velrato.feature_countries_code.domain.GetCountryCodeUseCase
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.PhoneNumbersUI
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.UserStatusHelper
import com.velrato.rep_user.domain.GetUserDataUseCase
import com.velrato.rep_user.domain.entity.UserStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The suppressed lint check concerns the Context field; the injected value is the application
 * context, not an Activity.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class NorteRelViewModel @Inject constructor(
    private val getPhoneCountriesUseCase: GetPhoneCountriesUseCase,
    private val fetchPhoneCountriesUseCase: FetchPhoneCountriesUseCase,
    getCountryCodeUseCase: GetCountryCodeUseCase,
    private val navigator: NorteRelNavigator,
    private val analyticsManager: AnalyticsManager,
    @ApplicationContext private val context: Context,
    getUserDataUseCase: GetUserDataUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<NorteRelViewModel.ViewState, NorteRelViewModel.Action>(NorteRelViewModel.ViewState(emptyList(), false, false, null, "", UserStatusHelper.getUserStatus((getUserDataUseCase.userRepository.getUserDataFlow().value?.activeNumbers ?: 0) + 1))) {

    private val norteRel = ArrayList<SecondPhoneCountry>()
    private val countryCodes = ArrayList<CountryCode>()
    /**
     * Keyed by the SecondPhoneCountry or CountryCode object itself, and holds its localized region
     * name from FlagCountryMapper, so search can also match that name.
     */
    private val flagCache = mutableMapOf<Any, String>()

   /**
    * The initial state's status comes from active numbers plus one, so a user with no user data
    * gets UserStatusHelper.getUserStatus(1).
    */
   override fun reduce(viewAction: Action): ViewState {
       val state = viewState
       return when (viewAction) {
           is Action.ChangeSearchText -> state.copy(
               searchText = viewAction.text)

           // Also clears any earlier error, so the screen never shows both a spinner and an error.
           Action.ShowLoading -> state.copy(
               isLoading = true, isError = false, errorMessage = null
           )

           is Action.ShowError -> state.copy(
               isLoading = false, isError = true, errorMessage = viewAction.message)

           is Action.ShowNumbers -> state.copy(
               numbers = viewAction.numbers, isLoading = false, isError = false, errorMessage = null)
       }
    }

    sealed class Action: MviAction {
        class ChangeSearchText(val text: String) : Action()
        data class ShowError(val message: String) : Action()
        class ShowNumbers(val numbers: ArrayList<PhoneNumbersUI>) : Action()
        data object ShowLoading: Action()
    }

    data class ViewState(val numbers: List<PhoneNumbersUI>,
                         val isLoading: Boolean,
                         val isError: Boolean,
                         val errorMessage: String?,
                         val searchText: String,
                         val status: UserStatus): MviViewState {
        /**
         * The discount is passed into each SecondPhoneUI item when the list is built.
         */
        val statusCode: Int = status.discount
    }

   init {

        countryCodes.clear()
        countryCodes.addAll(getCountryCodeUseCase.getCountryCodes())

        // This cached seed is not price-filtered, unlike flow emissions, and it decides whether
        // the network fetch below runs.
        norteRel.addAll(getPhoneCountriesUseCase.phoneCountriesRepository.getCountries())

        //подписка на закешированный список стран
        viewModelScope.launch {
                getPhoneCountriesUseCase.phoneCountriesRepository.observeCountries().collect {
                    norteRel.clear()
                    // Only countries priced below 30.0 are kept, e.g. 29.99 stays and 30.0 is
                    // dropped.
                    norteRel.addAll(it.filter { country->
                        country.price.cheapest.price<30.0})
                    rebuildNumbers()
                }
        }

    //подгружаем список
    if (norteRel.isEmpty()) retry()
    }

    /**
     * Shows loading and fetches the countries; the init block runs it when the cache is empty and
     * the error view's retry runs it again.
     */
    fun retry() {
        dispatch(Action.ShowLoading)
        viewModelScope.launch {
            // Success dispatches nothing here; isLoading clears only when the collector runs
            // rebuildNumbers and ShowNumbers is dispatched.
            when(val result = fetchPhoneCountriesUseCase.fetchPhoneCountries()) {
                    is OperationResult.ResultSuccess -> {}
                    is OperationResult.ResultError -> {
                        // A null server message falls back to the generic error string.
                        dispatch(Action.ShowError(result.message?:resourceProvider.getString(R.string.error_getting_data)))
                    }
                    is OperationResult.ResultNetworkError -> {
                        dispatch(Action.ShowError(resourceProvider.getString(R.string.internet_error)))
                    }
                }
            }
        }

    /**
     * A tapped second-phone country is handed to the navigator.
     */
    fun onSecondPhoneCountrySelected(country: SecondPhoneCountry) {
        navigator.onCountrySelected(country)
    }

    /**
     * Stores the search text and refilters both lists; rebuildNumbers reads the text from the
     * view state, so it is dispatched first.
     */
    fun filterCountries(text: String) {
        dispatch(Action.ChangeSearchText(text))
        rebuildNumbers()
    }

    /**
     * The empty-search action: clears the search text, so every country shows again.
     */
    fun showFullList() = filterCountries("")

    private fun rebuildNumbers() {

        //кэшируем значения выводимых стран чтоб не вычислять их каждый раз
        if (flagCache.size != (countryCodes.size + norteRel.size) ||
            norteRel.any { !flagCache.containsKey(it) }) {
            flagCache.clear()
            val numbers = ArrayList<Any>(countryCodes.size + norteRel.size).apply {
                addAll(norteRel)
                addAll(countryCodes)
            }
            numbers.forEach {
                if (it is SecondPhoneCountry) {
                    flagCache[it] = FlagCountryMapper.getRegionNameDefault(context, it.code)
                } else if (it is CountryCode) {
                    flagCache[it] = FlagCountryMapper.getRegionNameDefault(context, it.countryShortCode)
                }
            }
        }

        val state = viewState
        val searchText = viewState.searchText
        // The code match prefixes "+", so "+7" and "7" both match phoneCode 7. It is
        // case-sensitive, while names match case-insensitively. An empty search text matches every
        // item.
        val filledCountries = norteRel.filter {
            ("+${it.prefix}").contains(searchText) ||
                    it.country.contains(searchText, true) ||
                    flagCache[it]?.contains(searchText, true) == true
        }
        val filledCodes = countryCodes.filter {
            ("+${it.phoneCode}").contains(searchText) ||
            it.countryName.contains(searchText, true) ||
            flagCache[it]?.contains(searchText, true) == true
        }
        // Second-phone countries come first. Each section gets a title only when it has matches,
        // so an empty section leaves no header.
        val result = ArrayList<PhoneNumbersUI>().apply {
            if (filledCountries.isNotEmpty()) {
                add(PhoneNumbersUI.Title(R.string.second_phone))
                addAll(filledCountries.map {
                    PhoneNumbersUI.SecondPhoneUI(it, it.code, state.statusCode)
                })
            }
            if (filledCodes.isNotEmpty()) {
                add(PhoneNumbersUI.Title(R.string.prefix))
                addAll(filledCodes.map {
                    PhoneNumbersUI.CountryCodeUI(it, it.countryShortCode)
                })
            }
        }
        dispatch(Action.ShowNumbers(result))
    }
}
