/*
 * Screen state for the number list: one TabUiState per capability tab plus the selected tab, the
 * platform name and icon, the country and calling code, the type and verification filters, and
 * search. The draft filters are kept apart from typeFilter and verificationFilter, so the sheet's
 * choices and the applied filters can differ.
 */
package app.numbers

import mvi.UiState
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState

internal data class NumberUiState(
    val selectedTab: CapabilityTabUiState = CapabilityTabUiState.CallsAndSms,
    val tabs: Map<CapabilityTabUiState, TabUiState> = emptyMap(),
    val platformName: String = "",
    val platformIconRes: Int = 0,
    val countryIso: String = "",
    val callingCode: String = "",
    val typeFilter: NumberTypeFilterUiState = NumberTypeFilterUiState.All,
    val verificationFilter: VerificationFilterEntry = VerificationFilterEntry.All,
    val isFilterSheetVisible: Boolean = false,
    val typeDraft: NumberTypeFilterUiState = NumberTypeFilterUiState.All,
    val verificationDraft: VerificationFilterEntry = VerificationFilterEntry.All,
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
) : UiState {
    /**
     * Lists every field by name; keep it in step when fields are added.
     */
    override fun toString(): String =
        "UiState(selectedTab=$selectedTab, tabs=$tabs, platformName=$platformName, " +
            "platformIconRes=$platformIconRes, countryIso=$countryIso, callingCode=$callingCode, " +
            "typeFilter=$typeFilter, verificationFilter=$verificationFilter, " +
            "isFilterSheetVisible=$isFilterSheetVisible, typeDraft=$typeDraft, " +
            "verificationDraft=$verificationDraft, isSearchActive=$isSearchActive, searchQuery=$searchQuery)"
}
