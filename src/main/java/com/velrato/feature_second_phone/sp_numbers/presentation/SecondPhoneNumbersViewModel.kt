/*
 * Drives a screen for choosing a second phone number. It keeps local copies of the country, US
 * state and phone number lists, narrows them by the selected number type and the search text, and
 * pushes the results into an immutable ViewState through dispatch and reduce. Country and state
 * lists arrive only from collected flows, while the fetch calls just refresh those sources and
 * report loading or errors. Every change to a cache, to the type selection or to the loaded
 * numbers ends in applyFilters, which rebuilds all three lists in the state. Numbers are requested
 * only once a phone country is set in the state.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.PhoneNumbersUI
import com.velrato.feature_second_phone.sp_filter.by_type.domain.NumberTypeSelectionManager
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersViewModel.Action.*
import com.velrato.feature_second_phone.sp_states.data.SingleCodeStateUIEntity
import com.velrato.feature_second_phone.sp_states.domain.FetchSPStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetSpStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.domain.SetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.domain.toUiEntities
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.UserStatusHelper
import com.velrato.rep_user.domain.GetUserDataUseCase
import com.velrato.rep_user.domain.entity.UserStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The initial state restores the saved state filter, falling back to the localized all-states
 * label and an empty phone code. The user status comes from the stored level plus one, so missing
 * user data or a missing level counts as level 0 and maps to status 1.
 */
@HiltViewModel
class SecondPhoneNumbersViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val getPhoneNumbersUseCase: GetPhoneNumbersUseCase,
    private val fetchPhoneCountriesUseCase: FetchPhoneCountriesUseCase,
    private val getPhoneCountriesUseCase: GetPhoneCountriesUseCase,
    val getStateFilterUseCase: GetStateFilterUseCase,
    private val navigator: SecondPhoneNumbersNavigator,
    val analyticsManager: AnalyticsManager,
    private val getSpStatesUseCase: GetSpStatesUseCase,
    private val fetchSPStatesUseCase: FetchSPStatesUseCase,
    private val setStateFilterUseCase: SetStateFilterUseCase,
    getUserDataUseCase: GetUserDataUseCase,
    private val getVerificationNumbersUseCase: GetVerificationNumbersUseCase,
    private val numberTypeSelectionManager: NumberTypeSelectionManager,
) : BaseViewModel<SecondPhoneNumbersViewModel.ViewState, SecondPhoneNumbersViewModel.Action>(
    ViewState(
        spStates = listOf(),
        isLoading = false,
        isError = false,
        errorMessage = null,
        countryISOCode = "",
        phoneCountry = null,
        showStates = false,
        stateNameFilter = getStateFilterUseCase.getName() ?: resourceProvider.getString(R.string.all_states),
        statePhoneCodeFilter = getStateFilterUseCase.getPhoneCode() ?: "",
        spCountries = listOf(),
        searchText = "",
        status = UserStatusHelper.getUserStatus((getUserDataUseCase.userRepository.getUserDataFlow().value?.activeNumbers ?: 0) + 1),
        numbers = listOf()
    )
) {
	
	// Holds the last successful number load; it is read by applyFilters and replaced only when a
	// load succeeds.
	private val phoneNumbers = arrayListOf<SecondPhoneNumber>()
	// Holds at most one type, mirroring the nullable selection from numberTypeSelectionManager;
	// empty means no type filter.
	private val selectedTypes = mutableSetOf<NumberType>()
	// Cache of the collected countries; applyFilters reads it on every call without changing it.
	private val spCountries = arrayListOf<SecondPhoneCountry>()
	// Cache of the collected states, already converted with toUiEntities.
	private val spStates = arrayListOf<SingleCodeStateUIEntity>()
	// The load launched last from loadNumbers; a new load cancels it.
	private var numbersJob: Job? = null
	
	
	val unitEvent = SingleLiveEvent<Unit>()
	
	// The three collectors and the two silent fetches all run in viewModelScope, so they stop when
	// the view model is cleared.
	init {
		viewModelScope.launch {
			// Each emission replaces the whole cache rather than merging into it, then refilters
			// with the current search text.
			getPhoneCountriesUseCase.phoneCountriesRepository.observeCountries().collect { spCountriesList ->
				spCountries.clear()
				spCountries.addAll(spCountriesList)
				applyFilters()
			}
		}
		viewModelScope.launch {
			getSpStatesUseCase.repository.getStatesFlow().collect { statesList ->
				spStates.clear()
				spStates.addAll(statesList.toUiEntities())
				applyFilters()
			}
		}
		viewModelScope.launch {
			numberTypeSelectionManager.selectionFlow.collect {
				// A null selection becomes an empty list, which removes the type filter; a
				// selected type becomes a one-element list.
				val newList = it?.let { listOf(it) } ?: listOf()
				if (newList == selectedTypes) {
					return@collect
				}
				selectedTypes.clear()
				selectedTypes.addAll(newList)
				// loadNumbers does nothing when no phone country is set, so applyFilters then only
				// reapplies the new type to the numbers already held.
				loadNumbers()
				applyFilters()
			}
		}
		// Fills a still-empty cache with a silent fetch that dispatches nothing. The fetched data
		// is not read here, so the cache changes only through the collector above.
		if (spStates.isEmpty()) {
			viewModelScope.launch {
				loadSpStatesData(isSilent = true)
			}
		}
		if (spCountries.isEmpty()) {
			viewModelScope.launch {
				loadSpCountriesData(isSilent = true)
			}
		}
	}

    // Reads the state once, so all three lists are built with the same search text and status,
    // then dispatches each list separately.
    private fun applyFilters() {
        val viewState=viewState
        // Search uses case-sensitive contains. Numbers are compared with a leading plus, so a
        // number stored as 447700 matches the text "+44". A number that requires KYC is hidden
        // whenever the text is not blank.
        val filterText = viewState.searchText

        // Filter phone numbers by both type and search text
        val filteredNumbers = phoneNumbers.asSequence()
            .filter { selectedTypes.isEmpty() || it.phoneType in selectedTypes }
            .filter { filterText.isBlank() || !it.isKycRequired &&"+${it.phoneNumber}".contains(filterText) }
            .toList()

        // Each number is wrapped with the state's ISO code and the status discount, which becomes
        // its discountPercent.
        dispatch(ShowNumbers(ArrayList(filteredNumbers.map { SecondPhoneNumberUI(it, viewState.countryISOCode, viewState.statusLevel) })))

        // Filter countries by ISO code, phone code, or name
        val filteredSpCountries = spCountries.filter { country ->
            country.code.contains(filterText) ||
                    "+${country.prefix}".contains(filterText) ||
                    country.country.contains(filterText)
        }

        dispatch(
            UpdateCountries(
                ArrayList<PhoneNumbersUI>().apply {
                    // An empty search text matches every country, because contains with an empty
                    // string is true. The title row is added only when at least one country
                    // matches, so a search with no matches gives an empty list rather than a lone
                    // header.
                    if (filteredSpCountries.isNotEmpty()) {
                        add(PhoneNumbersUI.Title(R.string.other_countries))
                        addAll(filteredSpCountries.map {
                            PhoneNumbersUI.SecondPhoneUI(
                                it,
                                it.code,
                                viewState.statusLevel
                            )
                        })
                    }
                }
            )
        )

        // Filter states by name, short name, phone code, or full phone code
        val filteredSpStates = spStates.filter { state ->
            state.stateName.contains(filterText) ||
                    state.stateShortName.contains(filterText) ||
                    "+${state.phoneCode}".contains(filterText) ||
                    state.phoneCodeFull.contains(filterText)
        }

        dispatch(
            UpdateStates(
                ArrayList<Any>().apply {
                    // Same rule as the countries: a header string followed by state entities, or
                    // nothing at all when no state matches.
                    if (filteredSpStates.isNotEmpty()) {
                        add(resourceProvider.getString(R.string.select_area_code))
                        addAll(filteredSpStates)
                    }
                }
            )
        )
    }

    // Chooses what to reload from the state: numbers when a country is chosen, otherwise states
    // when the US state picker is shown, otherwise countries. The last two show loading and run
    // non-silently, so they end in FinishedLoading or ShowError.
    fun loadData() {
		viewState.let { state ->
			if (state.phoneCountry != null) {
				loadNumbers()
			} else if (state.showStates) {
				dispatch(ShowLoading)
				viewModelScope.launch {
					loadSpStatesData(isSilent = false)
				}
			} else {
				dispatch(ShowLoading)
				viewModelScope.launch {
					loadSpCountriesData(isSilent = false)
				}
			}
		}
	}


	/** The header's search text: kept in the state and applied to all three lists. */
	fun onSearchTextChanged(text: String) {
		dispatch(ChangeSearchText(text))
		applyFilters()
	}

	/** A tapped number opens its details. */
	fun onNumberClicked(number: SecondPhoneNumber) {
		navigator.showPhoneNumberDetails(number)
	}

	/**
	 * A tapped state becomes the state filter, saved so that the screen's resume check keeps it,
	 * and the data is loaded again for it.
	 */
	fun onStateSelected(stateName: String, statePhoneCode: String) {
		setStateFilterUseCase(stateName, statePhoneCode)
		dispatch(StatesFilterChanged(stateName, statePhoneCode))
		loadData()
	}

	/** Opens the number-type filter with the type selected now. */
	fun onFilterClicked() {
		navigator.displayNumberTypes(selectedTypes.toList())
	}

	// Shows loading and starts a load only when the state holds a phone country, whose ISO code
	// selects the numbers.
	fun loadNumbers() {
		viewState.phoneCountry?.code?.let { countryCode ->
			dispatch(ShowLoading)
			// A new load cancels the previous one, so an older response cannot replace the
			// numbers of the country, state or type chosen since.
			numbersJob?.cancel()
			numbersJob = viewModelScope.launch {
				loadNumbersData(countryCode)
			}
		}
	}
	
	private suspend fun loadNumbersData(countryCode: String) {
		val state = viewState
		// The state-code request is used only when the state picker is shown, which means the
		// country is US, and a state phone code is chosen. Otherwise the country and the selected
		// type are used.
		val useStates = state.showStates and state.statePhoneCodeFilter.isNotEmpty()
		val result = if (useStates) {
			getPhoneNumbersUseCase.getPhoneNumbersForUsaState(state.statePhoneCodeFilter)
		} else {
			// With no type selected, the numbers of every type are loaded.
			getPhoneNumbersUseCase.getPhoneNumbers(
				countryCode = countryCode,
				numberType = selectedTypes.firstOrNull()
			)
		}
		when (result) {
			is OperationResult.ResultSuccess -> {
				// On success the cache is replaced and refiltered before loading ends. On an error
				// the previous numbers stay cached, and the message falls back to the default or
				// internet text.
				phoneNumbers.clear()
				phoneNumbers.addAll(result.data)
				applyFilters()
				dispatch(FinishedLoading)
			}

			is OperationResult.ResultError -> dispatch(ShowError(result.message ?: resourceProvider.getString(R.string.error_default)))
			is OperationResult.ResultNetworkError -> dispatch(ShowError(resourceProvider.getString(R.string.internet_error)))
		}
	}

    // When isSilent is true, every outcome is swallowed, so the fetch from init never touches the
    // loading flags. When it is false, it ends the ShowLoading that loadData started.
    private suspend fun loadSpCountriesData(isSilent: Boolean) {
        when (val result = fetchPhoneCountriesUseCase.fetchPhoneCountries()) {
            is OperationResult.ResultSuccess -> {
                if (!isSilent) {
                    dispatch(FinishedLoading)
                }
            }
            is OperationResult.ResultError -> if (!isSilent) {
                dispatch(ShowError(result.message
                    ?: resourceProvider.getString(R.string.error_default)))
            }
            is OperationResult.ResultNetworkError -> if (!isSilent) {
                dispatch(ShowError(resourceProvider.getString(R.string.internet_error)))
            }
        }
    }

    // Mirrors loadSpCountriesData for states; the fetched states reach spStates only through the
    // collector in init.
    private suspend fun loadSpStatesData(isSilent: Boolean) {
        when (val result = fetchSPStatesUseCase.fetchSPStates()) {
            is OperationResult.ResultSuccess -> {
                if (!isSilent) {
                    dispatch(FinishedLoading)
                }
            }
            is OperationResult.ResultError -> if (!isSilent) {
                dispatch(ShowError(result.message
                    ?: resourceProvider.getString(R.string.error_default)))
            }
            is OperationResult.ResultNetworkError -> if (!isSilent) {
                dispatch(ShowError(resourceProvider.getString(R.string.internet_error)))
            }
        }
    }

	// Maps an action to a copy of the current state. The loading, error and finished actions keep
	// isLoading and isError from both being true, and clear the message unless an error is shown.
	// showStates is true only for ISO code "US". ShowCountryByISOCode also drops the chosen
	// country, so loadNumbers then does nothing, and a state filter change empties the numbers
	// until the next load.
	override fun reduce(action: Action): ViewState = when (action) {
		is ShowLoading -> viewState.copy(isLoading = true, isError = false, errorMessage = null)
		is ShowError -> viewState.copy(isLoading = false, isError = true, errorMessage = action.message)
		is FinishedLoading -> viewState.copy(isLoading = false, isError = false, errorMessage = null)
		is UpdateCountries -> viewState.copy(spCountries = action.countries)
		is UpdateStates -> viewState.copy(spStates = action.states)
		is ShowPhoneCountry -> viewState.copy(countryISOCode = action.phoneCountry.code, phoneCountry = action.phoneCountry, showStates = action.phoneCountry.code == "US")
		is ShowCountryByISOCode -> viewState.copy(countryISOCode = action.countryISOCode, phoneCountry = null, showStates = action.countryISOCode == "US")
		is ShowNumbers -> viewState.copy(numbers = action.numbers)
		is ChangeSearchText -> viewState.copy(searchText = action.text)
		is StatesFilterChanged -> viewState.copy(numbers = emptyList(), stateNameFilter = action.stateName, statePhoneCodeFilter = action.statePhoneCode)
	}
	
	// reduce handles every subtype in an exhaustive when, so a new action needs a matching branch
	// there.
	sealed class Action : MviAction {
		data object ShowLoading : Action()
		data class ShowError(val message: String) : Action()
		data object FinishedLoading : Action()
		class ShowCountryByISOCode(val countryISOCode: String) : Action()
		class ShowPhoneCountry(val phoneCountry: SecondPhoneCountry) : Action()
		class ChangeSearchText(val text: String) : Action()
		class ShowNumbers(val numbers: ArrayList<SecondPhoneNumberUI>) : Action()
		
		class StatesFilterChanged(val stateName: String, val statePhoneCode: String) : Action()
		
		class UpdateCountries(val countries: ArrayList<PhoneNumbersUI>) : Action()
		class UpdateStates(val states: ArrayList<Any>) : Action()
	}
	
	// spStates is List<Any> because it holds a header string followed by state entities, in the
	// order applyFilters builds it.
	data class ViewState(
		val numbers: List<SecondPhoneNumberUI>,
		val isLoading: Boolean,
		val isError: Boolean,
		val errorMessage: String?,
		val countryISOCode: String,
		val phoneCountry: SecondPhoneCountry?,
		val showStates: Boolean,
		val stateNameFilter: String,
		val statePhoneCodeFilter: String,
		val spCountries: List<PhoneNumbersUI>,
		val spStates: List<Any>,
		val searchText: String,
		val status: UserStatus,
	) : MviViewState {
		/**
		 * Set in the body, so every copy from reduce recomputes it from status.
		 */
		val statusLevel: Int = status.discount
	}
	
	// Pairs a number with the ISO code and the discount percent taken from the state at filtering
	// time.
	data class SecondPhoneNumberUI(val secondPhoneNumber: SecondPhoneNumber, val countryCode: String, val discountPercent: Int)
}
