/*
 * Holds a fixed country list and filters it by search text into MVI view state. Search text
 * arrives through ChangeSearchText. filterCountries then matches each country by name, code or
 * cached localized region name and dispatches ShowCountries with the result. The region-name cache
 * is filled on the first filter call.
 */
package com.velrato.feature_buy_mobile_data.presentation

import android.annotation.SuppressLint
import android.content.Context
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.usecases.GetMobileDataCountriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The only Context kept is the application context.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class MobileDataCountriesViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    getMobileDataCountriesUseCase: GetMobileDataCountriesUseCase,
    val navigator: PlanSelectNavigator,
    @ApplicationContext val appContext: Context
): BaseViewModel<MobileDataCountriesViewModel.ViewState, MobileDataCountriesViewModel.Action>(ViewState()) {

    /**
     * Read once at construction, so every later filter works on this same list.
     */
    private val countries = getMobileDataCountriesUseCase.countriesRepository.getCountries()
    // Localized region names per country, so the search also matches them
    private val flagCache = mutableMapOf<BundleCountry, String>()

    override fun reduce(viewAction: MobileDataCountriesViewModel.Action) = when(viewAction) {
        is Action.ChangeSearchText -> viewState.copy(searchText = viewAction.text)
        is Action.ShowCountries -> viewState.copy(countries = viewAction.countries)
    }

    init {
        filterCountries()
    }

    fun filterCountries() {
        // Since countries never changes, the cache is rebuilt only when its size differs, which is
        // normally just on the first call from init.
        if(flagCache.size != countries.size) {
            flagCache.clear()
            countries.forEach { country ->
                flagCache[country] = FlagCountryMapper.getRegionNameDefault(appContext, country.code)
            }
        }

        val searchWord = viewState.searchText.trim()
        val filteredCountries = arrayListOf<BundleCountry>()
        countries.forEach {
            // This is a case-insensitive substring match on any of three fields. For example,
            // "ger" keeps a country named Germany through its name alone.
            if (it.name.contains(searchWord, true) || it.code.contains(searchWord, true) || flagCache[it]?.contains(searchWord, true) == true) {
                filteredCountries.add(it)
            }
        }
        // The resulting state reaches the fragment, which hands the list to its adapter.
        dispatch(Action.ShowCountries(filteredCountries))
    }

    sealed class Action: MviAction {
        class ShowCountries(val countries: ArrayList<BundleCountry>): Action()
        class ChangeSearchText(val text: String): Action()
    }

    data class ViewState(
        val countries: List<BundleCountry> = emptyList(),
        val searchText: String = ""
    ): MviViewState
}
