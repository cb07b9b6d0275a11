/*
 * Shows the phone numbers offered for one platform and country, narrowed by the number type chosen
 * in a shared selection manager and by a search text, plus a list of the platform's other
 * available countries. Fetched numbers and collected countries are kept in private lists, and
 * applySearchFilter turns both into display lists whenever either source or the type selection
 * changes. State changes go through dispatch into reduce, which copies the current ViewState.
 * SetInitialData must supply a platform and country before loadNumbers does anything.
 * loadSpCountriesData only starts a fetch, and its results reach the screen through the flow
 * collected in subscribeToPhoneCountriesFlow.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.PhoneNumbersUI
import com.velrato.feature_second_phone.sp_filter.by_type.domain.NumberTypeSelectionManager
import com.velrato.feature_second_phone.sp_platform_countries.domain.FetchPhoneCountriesForPlatformUseCase
import com.velrato.feature_second_phone.sp_platform_countries.domain.GetPhoneCountriesByPlatformUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
internal class SpNumbersByPlatformViewModel @Inject constructor(
    private val fetchPhoneCountriesForPlatformUseCase: FetchPhoneCountriesForPlatformUseCase,
    private val getPhoneCountriesByPlatformUseCase: GetPhoneCountriesByPlatformUseCase,
    private val getPhoneNumbersUseCase: GetPhoneNumbersUseCase,
    private val navigator: SpNumbersByPlatformNavigator,
    private val analyticsManager: AnalyticsManager,
    private val getVerificationNumbersUseCase: GetVerificationNumbersUseCase,
    private val numberTypeSelectionManager: NumberTypeSelectionManager,
    private val resProvider: ResourceProvider
) : BaseViewModel<SpNumbersByPlatformViewModel.ViewState, MviAction>(SpNumbersByPlatformViewModel.ViewState()) {

    /**
     * Full unfiltered result of the last successful number load; it is replaced as a whole on each
     * success and kept unchanged on errors.
     */
    private val numbers = mutableListOf<SecondPhoneNumber>()
    /**
     * Holds at most one type, mirroring the single nullable value emitted by the selection
     * manager.
     */
    private val selectedNumberTypes = mutableSetOf<NumberType>()
    /**
     * Countries for the platform minus the currently chosen country, re-filtered by search text in
     * applySearchFilter.
     */
    val spCountries = mutableListOf<SecondPhoneCountry>()

    val singleEvents = SingleLiveEvent<Unit>()

    /**
     * Set by SpNumbersByPlatformFragment.onCreate to the job that starts the country-flow
     * subscription; loadNumbers tracks its own job in numbersJob.
     */
    var currentJob: Job? = null

    /**
     * The load launched last from loadNumbers; a new load cancels it, so an older response can
     * never replace the numbers of the current country or type.
     */
    private var numbersJob: Job? = null

    init {
        viewModelScope.launch {
            numberTypeSelectionManager.selectionFlow.collect {
                // A null selection becomes an empty list, which clears the type set.
                val newListOfTypes = it?.let { listOf(it) } ?: emptyList()

                if (newListOfTypes != selectedNumberTypes) {
                    selectedNumberTypes.clear()
                    selectedNumberTypes.addAll(newListOfTypes)
                    // Clears the shown list before reloading so numbers of the old type are not
                    // shown while the new request runs.
                    dispatch(Action.ShowNumbers(emptyList()))
                    loadNumbers()
                }
            }
        }
    }

    sealed class Action: MviAction {
        class SetInitialData(val platform: Platform, val country: SecondPhoneCountry): Action()
        data object ShowLoading : Action()
        data class ShowError(val message: String) : Action()
        data object FinishedLoading : Action()
        class ChangeSearchText(val text: String) : Action()
        class UpdatePhoneCountry(val phoneCountry: SecondPhoneCountry): Action()
        class UpdateCountries(val countries: ArrayList<PhoneNumbersUI>): Action()
        class ShowNumbers(val numbers: List<SpNumberUI>): Action()
    }

    /**
     * Every branch copies the current state and changes only the fields its action carries, so the
     * other fields survive every action.
     */
    override fun reduce(viewAction: MviAction): ViewState {
        viewAction as Action

        return when (viewAction) {
            is Action.SetInitialData -> {
                val currentState = viewState

                currentState.copy(
                    platform = viewAction.platform,
                    country = viewAction.country
                )
            }
            // Loading and finishing both reset the error fields, so an old error message never
            // outlives a new request.
            Action.ShowLoading -> {
                val currentState = viewState

                currentState.copy(isLoading = true, isError = false, errorMessage = null)
            }
            is Action.ShowError -> {
                val currentState = viewState

                currentState.copy(isLoading = false, isError = true, errorMessage = viewAction.message)
            }
            Action.FinishedLoading -> {
                val currentState = viewState

                currentState.copy(isLoading = false, isError = false, errorMessage = null)
            }
            is Action.ChangeSearchText -> {
                val currentState = viewState

                currentState.copy(searchText = viewAction.text)
            }
            is Action.UpdateCountries -> {
                val currentState = viewState

                currentState.copy(spCountries = viewAction.countries)
            }
            is Action.UpdatePhoneCountry -> {
                val currentState = viewState

                currentState.copy(country = viewAction.phoneCountry)
            }
            is Action.ShowNumbers -> {
                val currentState = viewState

                currentState.copy(numbers = viewAction.numbers)
            }
        }
    }

    /**
     * Called after numbers load and after each country emission, so both lists always reflect the
     * same search text.
     */
    private fun applySearchFilter() {
        val state = viewState
        val searchText = state.searchText

        // An empty type selection means numbers of every type are shown
        val displayedNumbers = numbers
            .filter { selectedNumberTypes.isEmpty() || selectedNumberTypes.contains(it.phoneType) }
            .filter { searchText.isBlank() || ("+" + it.phoneNumber).contains(searchText) && !it.isKycRequired }
            .map { SpNumberUI(it) }

        // Because && binds tighter than ||, a blank search shows every number of the selected
        // types, while a non-blank search also drops numbers that require KYC. For example, search
        // "1555" matches number "15551234" through "+15551234".
        dispatch(Action.ShowNumbers(displayedNumbers))

            val displayedCountries =
                spCountries
                    .filter {
                        // Matching is case-sensitive substring search on ISO code, "+" plus dial
                        // code, or name; an empty search text matches every country. For example,
                        // "+44" matches dial code "44".
                        it.code.contains(searchText) || ("+" + it.prefix).contains(searchText) || it.country.contains(
                            searchText
                        )
                    }

            val countriesUi = arrayListOf<PhoneNumbersUI>()

            // The section title is added only when at least one country matches, so no matches
            // give an empty list and no header.
            if (displayedCountries.isNotEmpty()) {
                countriesUi.add(PhoneNumbersUI.Title(R.string.sp_res_phone_country_other_available))
                countriesUi += displayedCountries.map {
                    PhoneNumbersUI.SecondPhoneUI(
                        secondPhoneCountry = it,
                        isoCode = it.code,
                        discountPercent = 0
                    )
                }
            }

        dispatch(Action.UpdateCountries(countriesUi))
    }

    /** The header's search text: kept in the state and applied to both lists. */
    fun onSearchTextChanged(text: String) {
        dispatch(Action.ChangeSearchText(text))
        applySearchFilter()
    }

    /** A tapped number opens its details together with the screen's platform. */
    fun onNumberClicked(number: SecondPhoneNumber) {
        val platform = viewState.platform ?: return
        navigator.navigateToPhoneDetails(number, platform)
    }

    /**
     * A tapped country of the other-countries list becomes the screen's country: the shown
     * numbers are cleared and the numbers of that country loaded.
     */
    fun onCountrySelected(country: SecondPhoneCountry) {
        dispatch(Action.UpdatePhoneCountry(country))
        dispatch(Action.ShowNumbers(emptyList()))
        loadNumbers()
    }

    /** Opens the number-type filter with the types selected now. */
    fun onFilterClicked() {
        navigator.displayNumberTypes(selectedNumberTypes.toList())
    }

    /**
     * Returns silently until SetInitialData has set both platform and country.
     */
    fun loadNumbers() {
        val platform = viewState.platform ?: return
        val country = viewState.country ?: return

        dispatch(Action.ShowLoading)
        numbersJob?.cancel()
        numbersJob = viewModelScope.launch {
            // With no type selected, null loads numbers of every type.
            val numberType = selectedNumberTypes.firstOrNull()
            val result = getPhoneNumbersUseCase.getPhoneNumbers(platform, country, numberType)

            when (result) {
                is OperationResult.ResultError -> {
                    // A null error message falls back to a generic localized string.
                    dispatch(Action.ShowError(result.message ?: resProvider.getString(R.string.error_something_went_wrong)))
                }
                is OperationResult.ResultSuccess -> {
                    // The old list is replaced only on success, so after an error the previous
                    // numbers stay in memory.
                    numbers.clear()
                    numbers.addAll(result.data)
                    // The filter runs before FinishedLoading, so the new numbers are in place when
                    // the loading flag clears.
                    applySearchFilter()

                    dispatch(Action.FinishedLoading)
                }
                is OperationResult.ResultNetworkError -> {
                    dispatch(Action.ShowError(resProvider.getString(R.string.error_internet_connection)))
                }
            }
        }
    }

    /**
     * Immutable snapshot rebuilt by reduce; searchText defaults to empty, which shows every number
     * and country.
     */
    internal data class ViewState(
        val platform: Platform? = null,
        val country: SecondPhoneCountry? = null,
        val numbers: List<SpNumberUI> = emptyList(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorMessage: String? = null,
        val searchText: String = "",
        val spCountries: List<PhoneNumbersUI> = emptyList(),
    ): MviViewState

    internal data class SpNumberUI(
        val secondPhoneNumber: SecondPhoneNumber
    )

    fun loadSpCountriesData(platform: Platform) {
        viewModelScope.launch {
            // The fetched countries arrive through the phone countries flow, so the result itself is not used
            when (fetchPhoneCountriesForPlatformUseCase.fetchPhoneCountriesForPlatform(platform)) {
                is OperationResult.ResultSuccess -> Unit
                is OperationResult.ResultError -> Unit
                is OperationResult.ResultNetworkError -> Unit
            }
        }
    }

    /**
     * Each emission replaces the whole country list, so repeated emissions never duplicate
     * entries.
     */
    fun subscribeToPhoneCountriesFlow(platform: Platform) {
        viewModelScope.launch {
            getPhoneCountriesByPlatformUseCase.getPhoneCountriesFlow(platform).collect {
                spCountries.clear()

                spCountries.addAll(it.filterNot { countryData ->
                    val state = viewState
                    // The country is compared with the state read at each emission, so the current
                    // country is left out even after UpdatePhoneCountry; by its ISO code, as the
                    // route names the first one.
                    countryData.code == state.country?.code
                })

                applySearchFilter()
            }
        }
    }
}
