/*
 * Drives a screen that lists the phone countries available for one platform, in an MVI style where
 * every state change goes through reduce. onArgsReceived collects the repository's country flow
 * and refilters on each emission. loadData asks the fetch use case to refresh and only toggles the
 * loading and error flags, while the list itself arrives through that flow. The search text held
 * in state is matched against localized region names, country names and the "+code" form.
 * onArgsReceived dispatches SetInitialData before it calls loadData, which does nothing while no
 * platform is set.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_second_phone.R
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_platform_countries.domain.FetchPhoneCountriesForPlatformUseCase
import com.velrato.feature_second_phone.sp_platform_countries.domain.GetPhoneCountriesByPlatformUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@[SuppressLint("StaticFieldLeak") HiltViewModel]
internal class SpCountriesForPlatformViewModel @Inject constructor(
    private val fetchPhoneCountriesForPlatformUseCase: FetchPhoneCountriesForPlatformUseCase,
    private val getPhoneCountriesByPlatformUseCase: GetPhoneCountriesByPlatformUseCase,
    val navigator: SpCountriesForPlatformNavigator,
    private val analyticsManager: AnalyticsManager,
    @ApplicationContext private val appContext: Context,
    private val resProvider: ResourceProvider
) : BaseViewModel<SpCountriesForPlatformViewModel.ViewState, MviAction>(SpCountriesForPlatformViewModel.ViewState()) {


    sealed class Action : MviAction {
        data class SetInitialData(val platform: Platform) : Action()
        data class ChangeSearchText(val text: String) : Action()
        data class ShowError(val message: String) : Action()
        data object ShowLoading : Action()
        data object FinishedLoading : Action()
        data class ShowNumbers(val numbers:ArrayList<PlatformCountryUI>) : Action()
    }

    /**
     * Rows for the list: one Title header followed by a SecondPhoneUI row for each matching
     * country.
     */
    sealed class PlatformCountryUI {
        data class Title( val title:Int = R.string.ss_second_phones_found) : PlatformCountryUI()
        data class SecondPhoneUI( val secondPhoneCountry: SecondPhoneCountry) : PlatformCountryUI()
    }

    data class ViewState(
        val platform: Platform? = null,
        val numbers: List<PlatformCountryUI> = emptyList(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorMessage: String? = null,
        val searchText: String = ""
    ) : MviViewState

    /**
     * The cast means any MviAction that is not an Action throws ClassCastException. ShowNumbers
     * replaces only the list and leaves the loading and error flags as they are.
     */
    override fun reduce(viewAction: MviAction): ViewState =
        when (val action = viewAction as Action) {
            is Action.SetInitialData -> viewState.copy(platform = action.platform)
            is Action.ChangeSearchText -> viewState.copy(searchText = action.text)
            is Action.ShowError -> viewState.copy(
                isLoading = false,
                isError = true,
                errorMessage = action.message
            )
            is Action.ShowLoading -> viewState.copy(
                isLoading = true,
                isError = false,
                errorMessage = null
            )
            is Action.FinishedLoading -> viewState.copy(isLoading = false, isError = false, errorMessage = null)
            is Action.ShowNumbers -> viewState.copy(numbers = action.numbers)
        }

    fun loadData() {
        val platform = viewState.platform ?: return
        // Dispatching ShowLoading also clears any earlier error before the fetch starts.
        dispatch(Action.ShowLoading)

        viewModelScope.launch {
            val operationResult = fetchPhoneCountriesForPlatformUseCase.fetchPhoneCountriesForPlatform(platform)
            when (operationResult) {
                is OperationResult.ResultSuccess -> dispatch(Action.FinishedLoading)
                is OperationResult.ResultError -> {
                    // Falls back to the generic retry message when the error carries no message.
                    dispatch(Action.ShowError(operationResult.message ?: resProvider.getString(R.string.ss_error_something_went_wrong_try_again)))
                }
                is OperationResult.ResultNetworkError -> {
                    dispatch(Action.ShowError(resProvider.getString(R.string.ss_error_no_network)))
                }
            }
        }
    }

    fun onArgsReceived(platform: Platform) {
        // The platform is stored first: loadData does nothing without it.
        dispatch(Action.SetInitialData(platform))
        loadData()
        viewModelScope.launch {
            // Each emission replaces the cached list wholesale and refilters it with the current
            // query. Collection runs for as long as viewModelScope lives, so every call starts
            // another collector.
            getPhoneCountriesByPlatformUseCase.getPhoneCountriesFlow(platform).collect {
                allCountries.clear()
                flagsByCountry.clear()
                allCountries.addAll(it)
                applySearchFilter()
            }
        }
    }

    /**
     * Unfiltered copy of the latest emission. It is the source that every search is run against.
     */
    private val allCountries:ArrayList<SecondPhoneCountry> = arrayListOf()
    /**
     * Localized region names keyed by country, so a search can match a country's name in the
     * user's language.
     */
    private val flagsByCountry:LinkedHashMap<SecondPhoneCountry, String> = linkedMapOf()

    fun applySearchFilter() {
        // Region names are cached per country so the search can match them
        if (!(flagsByCountry.size == allCountries.size)) {
            // The cache is rebuilt only when its size differs from allCountries. For example, 12
            // cached entries against 15 loaded countries trigger a full rebuild, while equal sizes
            // reuse the existing entries.
            flagsByCountry.let { it.clear() ; allCountries.forEach { country-> it[country] = FlagCountryMapper.getRegionNameDefault(appContext, country.code) } }
        }
        val query = viewState.searchText

        // An empty query matches every country, because contains("") is true. The phone-code test
        // is case-sensitive: the query "+44" matches a country whose phoneCode is 44.
        val phones = allCountries.filter {
            ((flagsByCountry[it]?.contains(query, ignoreCase = true) ?: false) || it.country.contains(query, ignoreCase = true) || ("+" + it.prefix).contains(query))
        }

        val items = arrayListOf<PlatformCountryUI>()
        // The Title is added only when at least one country matches, so a search with no results
        // yields an empty list.
        if (phones.isNotEmpty()) {
            items.add( PlatformCountryUI.Title())
            items.addAll(phones.map { PlatformCountryUI.SecondPhoneUI(it) })
        }
        dispatch(Action.ShowNumbers(items))
    }
}
