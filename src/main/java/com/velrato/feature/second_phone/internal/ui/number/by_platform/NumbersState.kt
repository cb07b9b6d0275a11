/*
 * Mutually exclusive list contents: an empty result with its SearchUiState reason, other-country
 * suggestions, or offers.
 */
package com.velrato.feature.second_phone.internal.ui.number.by_platform

import app.numbers.filter.SearchUiState
import java.util.ArrayList

internal sealed interface NumbersState {
    data class Empty(val reason: SearchUiState) : NumbersState
    data class OtherCountries(val countries: ArrayList<OtherCountryUiState>) : NumbersState
    data class Offers(val numbers: ArrayList<*>) : NumbersState
}
