package app.secondphone.state2

import mvi.UiState
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberFilterState
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState

/**
 * Immutable state of the number screen.
 */
data class NumberScreenUiState(
    val selectedTab: CapabilityTabUiState = CapabilityTabUiState.CallsAndSms,
    val tabs: Map<CapabilityTabUiState, TabUiState> = emptyMap(),
    val countryIso: String = "",
    val countryName: String = "",
    val callingCode: String = "",
    val selectedState: NumberFilterState? = null,
    val typeFilter: NumberTypeFilterUiState = NumberTypeFilterUiState.All,
    val verificationFilter: VerificationFilterEntry = VerificationFilterEntry.All,
    val isFilterSheetVisible: Boolean = false,
    val typeDraft: NumberTypeFilterUiState = NumberTypeFilterUiState.All,
    val verificationDraft: VerificationFilterEntry = VerificationFilterEntry.All,
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
) : UiState {
    // String form is labelled "UiState"
    override fun toString(): String =
        "UiState(selectedTab=$selectedTab, tabs=$tabs, countryIso=$countryIso, countryName=$countryName, " +
            "callingCode=$callingCode, selectedState=$selectedState, typeFilter=$typeFilter, " +
            "verificationFilter=$verificationFilter, isFilterSheetVisible=$isFilterSheetVisible, " +
            "typeDraft=$typeDraft, verificationDraft=$verificationDraft, isSearchActive=$isSearchActive, " +
            "searchQuery=$searchQuery)"
}
