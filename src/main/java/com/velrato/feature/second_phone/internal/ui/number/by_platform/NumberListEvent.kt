/*
 * User and setup actions for the platform number list, sent as UiAction values, with arguments,
 * search, filter drafting and tab actions as separate cases.
 */
package com.velrato.feature.second_phone.internal.ui.number.by_platform

import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState
import mvi.UiAction
import app.model3.PlatformEntry

internal sealed interface NumberListEvent : UiAction {
    /**
     * Carries the screen's inputs; impressionId is nullable, so it may be absent.
     */
    data class OnArgsReceived(val platform: PlatformEntry, val countryIso: String, val impressionId: String?) : NumberListEvent
    data object OnBackClick : NumberListEvent
    data object OnRequestNumberClick : NumberListEvent
    data object OnSearchToggle : NumberListEvent
    /**
     * Query text arrives with each change, as a case apart from toggling or clearing search.
     */
    data class OnSearchQueryChange(val query: String) : NumberListEvent
    data object OnClearSearch : NumberListEvent
    data class OnCountryClick(val countryIso: String) : NumberListEvent
    data class OnNumberClick(val phoneNumber: String) : NumberListEvent
    /**
     * Retry, tab selection and available-numbers clicks each name the CapabilityTabUiState they
     * concern.
     */
    data class OnRetryClick(val tab: CapabilityTabUiState) : NumberListEvent
    data object OnFilterClick : NumberListEvent
    data object OnFilterDismiss : NumberListEvent
    data object OnFilterApplyClick : NumberListEvent
    /**
     * Draft events change pending filter choices, as cases apart from the apply, dismiss and reset
     * actions.
     */
    data class OnTypeDraftClick(val type: NumberTypeFilterUiState) : NumberListEvent
    data class OnVerificationDraftClick(val filter: VerificationFilterEntry) : NumberListEvent
    data object OnResetFiltersClick : NumberListEvent
    data class OnTabSelected(val tab: CapabilityTabUiState) : NumberListEvent
    data class OnViewAvailableNumbersClick(val tab: CapabilityTabUiState) : NumberListEvent
}
