/*
 * Drives the country-code picker screen. On creation it marks selection as in progress, loads all
 * countries synchronously and publishes a filtered copy into ViewState. Searching matches name,
 * phone code or the cached region name, ignoring case. Tapping a country publishes Selected
 * through CountrySelectionManager (and, when a route opened the screen, as the route's result) and
 * then fires dismissEvent. reduce builds each new ViewState as a copy of the current one.
 */
package com.velrato.feature_countries_code.presentation

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.nav.result.RouteResultStore
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.args.CountryCodeResultArgs
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_countries_code.domain.CountryCode
import com.velrato.feature_countries_code.domain.CountrySelectionManager
import com.velrato.feature_countries_code.domain.GetCountryCodeUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class CountryCodeViewModel @Inject constructor(
    val countryCodeUseCase: GetCountryCodeUseCase,
    val analyticsManager: AnalyticsManager,
    @ApplicationContext val appContext: Context,
    val countrySelectionManager: CountrySelectionManager,
    private val savedStateHandle: SavedStateHandle,
    private val resultStore: RouteResultStore
) : BaseViewModel<CountryCodeViewModel.ViewState, CountryCodeViewModel.Action>(CountryCodeViewModel.ViewState()) {

    val countries = arrayListOf<CountryCode>()
    /**
     * Keyed by CountryCode value and holding the region name from FlagCountryMapper; rebuilt only
     * when its size no longer matches countries.
     */
    val flagByCode = mutableMapOf<CountryCode, String>()
    val dismissEvent = SingleLiveEvent<Unit>()

    /**
     * The list is loaded synchronously during construction. The loading flag set by ShowLoading is
     * cleared again by the SetCountries that filterCountries dispatches.
     */
    init {
        analyticsManager.logEventWithoutParams("choose_country_code_show")

        viewModelScope.launch {
            countrySelectionManager.updateStatus(CountrySelectionManager.SelectionStatus.InProgress)
        }

        dispatch(Action.ShowLoading)
        countries.clear()
        countries.addAll(countryCodeUseCase.getCountryCodes())
        filterCountries()
    }

    override fun reduce(viewAction: Action): ViewState {
        return with(viewState) {
            when (viewAction) {
                is Action.SetCountries -> {
                    copy(countries = viewAction.countries, isLoading = false, isError = false)
                }
                is Action.ShowError -> {
                    copy(isLoading = false, isError = true)
                }
                is Action.ShowLoading -> {
                    copy(isLoading = true, isError = false)
                }
                is Action.ChangeText -> {
                    copy(searchText = viewAction.searchText)
                }
            }
        }
    }

    fun filterCountries() {
        // region names are cached once per country list
        if (flagByCode.size != countries.size) {
            flagByCode.clear()
            countries.forEach {
                flagByCode[it] = FlagCountryMapper.getRegionNameDefault(appContext, it.countryShortCode)
            }
        }

        // An empty searchText matches every country, because contains with an empty string is
        // true. Searching "49" keeps a country whose phoneCode is "49" or whose name contains
        // those characters.
        dispatch(Action.SetCountries(countries.filter {
            val code = flagByCode[it]

            with(viewState.searchText) {
                it.countryName.contains(this, true) ||
                        it.phoneCode.contains(this, true) ||
                        (code != null && code.contains(this, true))
            }
        }.toCollection(arrayListOf())))
    }

    fun onCountryClick(country: CountryCode) {
        // dismissEvent fires only after updateStatus returns, so the Selected status is handed
        // over before the screen is told to close.
        viewModelScope.launch {
            countrySelectionManager.updateStatus(CountrySelectionManager.SelectionStatus.Selected(country))
            // Opened by CountriesCodeRoute.CountryCode, the country also goes back under the route's request key.
            savedStateHandle.get<Route>("esim_route")?.let {
                resultStore.saveResult(it, CountryCodeResultArgs(country.countryShortCode, country.countryName, country.phoneCode))
            }
            dismissEvent.value = Unit
        }
    }

    /**
     * Actions understood by reduce: ShowLoading clears isError, ShowError sets it, and
     * SetCountries clears both isLoading and isError.
     */
    sealed class Action : MviAction {
        class SetCountries(val countries: ArrayList<CountryCode>) : Action()
        data object ShowLoading : Action()
        data object ShowError : Action()
        class ChangeText(val searchText: String) : Action()
    }

    /**
     * Defaults describe an empty, idle screen with no search text.
     */
    data class ViewState (
        val countries: List<CountryCode> = listOf(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val searchText: String = ""
    ) : MviViewState
}
