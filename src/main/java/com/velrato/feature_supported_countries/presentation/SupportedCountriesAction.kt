/*
 * Defines the actions the supported-countries screen sends to its view model. The dialog supplies
 * the route arguments through OnArgsReceived, and the rest come from search, close and
 * action-button input.
 */
package com.velrato.feature_supported_countries.presentation

import mvi.UiAction
import com.velrato.core.navigation.args.CrossSellArgs
import com.velrato.core.navigation.args.SupportedCountriesActionArgs
import com.velrato.core.navigation.args.SupportedCountryArgs

sealed interface SupportedCountriesAction : UiAction {
    /**
     * The view model rebuilds its list only when this list of countries differs from the one it
     * already holds.
     */
    data class OnArgsReceived(
        val countries: List<SupportedCountryArgs>,
        val showPrices: Boolean,
        val title: String?,
        val destinationCode: String?,
        val action: SupportedCountriesActionArgs?,
        val crossSell: CrossSellArgs?
    ) : SupportedCountriesAction
    data object OnSearchClick : SupportedCountriesAction
    data class OnSearchTextChange(val text: String) : SupportedCountriesAction
    data object OnSearchDone : SupportedCountriesAction
    data object OnCloseSearchClick : SupportedCountriesAction
    data object OnCloseClick : SupportedCountriesAction
    data object OnActionClick : SupportedCountriesAction
}
