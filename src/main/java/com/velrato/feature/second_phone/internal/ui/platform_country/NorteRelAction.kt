/*
 * Defines the closed set of user and navigation events that the platform country screen sends to
 * its view model, covering arguments arrival, search editing, retry, back and country selection.
 */
package com.velrato.feature.second_phone.internal.ui.platform_country

import app.model3.PlatformEntry
import mvi.UiAction

sealed interface NorteRelAction : UiAction{
    data class OnArgsReceived(val platform: PlatformEntry) : NorteRelAction
    data object OnSearchToggle : NorteRelAction
    data class OnSearchQueryChange(val query: String) : NorteRelAction
    data object OnClearSearch : NorteRelAction
    data object OnBackClick : NorteRelAction
    data class OnCountryClick(val countryIso: String) : NorteRelAction
    data object OnRetryClick : NorteRelAction
}
