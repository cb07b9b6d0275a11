/*
 * These are the user actions and argument deliveries the number screen reports, each modelled as a
 * UiAction. Actions without parameters are data objects, and the rest are data classes carrying
 * only the value they need.
 */
package com.velrato.feature.second_phone.internal.ui.number

import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import mvi.UiAction

sealed interface NumberScreenEvent : UiAction {
    data object OnBackClick : NumberScreenEvent
    /**
     * Carries the country ISO code the screen receives as its argument.
     */
    data class OnArgsReceived(val countryIso: String) : NumberScreenEvent
    data class OnCountryClick(val countryIso: String) : NumberScreenEvent
    data object OnSearchToggle : NumberScreenEvent
    data class OnSearchQueryChange(val query: String) : NumberScreenEvent
    data object OnClearSearch : NumberScreenEvent
    data class OnTabSelected(val tab: CapabilityTabUiState) : NumberScreenEvent
    data class OnNumberClick(val phoneNumber: String) : NumberScreenEvent
    /**
     * Retry and view-available events name their tab explicitly, separately from OnTabSelected.
     */
    data class OnRetryClick(val tab: CapabilityTabUiState) : NumberScreenEvent
    data class OnViewAvailableNumbersClick(val tab: CapabilityTabUiState) : NumberScreenEvent
    data object OnRequestNumberClick : NumberScreenEvent
    data object OnFilterClick : NumberScreenEvent
    data object OnFilterDismiss : NumberScreenEvent
    data object OnStateRowClick : NumberScreenEvent
    /**
     * Holds the whole selected state, so its abbreviation and phone prefix come along with the
     * name.
     */
    data class OnStateSelected(val state: NumberFilterState.State) : NumberScreenEvent
    data class OnTypeDraftClick(val type: NumberTypeFilterUiState) : NumberScreenEvent
    data class OnVerificationDraftClick(val filter: VerificationFilterEntry) : NumberScreenEvent
    data object OnFilterApplyClick : NumberScreenEvent
    data object OnResetFiltersClick : NumberScreenEvent
}
