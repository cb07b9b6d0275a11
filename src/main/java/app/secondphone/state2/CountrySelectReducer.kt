/*
 * Moves the number screen state to a new country: invoking this reducer returns a copy holding the
 * given ISO, name, calling code and selected state.
 */
package app.secondphone.state2

import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberFilterState

/**
 * Switches the state to a newly selected country, resetting tabs and search.
 */
class CountrySelectReducer(
    private val countryIso: String,
    private val countryName: String,
    private val callingCode: String,
    private val selectedState: NumberFilterState?,
) : (NumberScreenUiState) -> NumberScreenUiState {
    /**
     * Tab data is emptied and search is closed with a blank query, while type and verification
     * filters and their drafts carry over unchanged.
     */
    override fun invoke(state: NumberScreenUiState) = state.copy(
        selectedTab = CapabilityTabUiState.CallsAndSms,
        tabs = emptyMap(),
        countryIso = countryIso,
        countryName = countryName,
        callingCode = callingCode,
        selectedState = selectedState,
        isSearchActive = false,
        searchQuery = "",
    )
}
