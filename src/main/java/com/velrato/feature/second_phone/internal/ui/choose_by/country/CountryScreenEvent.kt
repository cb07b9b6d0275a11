/*
 * Lists the user actions the country screen sends as UiAction events: a country click, a
 * verification filter change, search text changes and a retry.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.country

import mvi.UiAction
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry

sealed interface CountryScreenEvent: UiAction {
    data class OnCountryClick(val countryIso: String): CountryScreenEvent
    data class OnVerificationFilterChanged(val filter: VerificationFilterEntry): CountryScreenEvent
    data class OnSearchTextChanged(val text: String): CountryScreenEvent
    /**
     * Retry carries no data, so one object serves every retry.
     */
    data object OnRetryClick: CountryScreenEvent
}
