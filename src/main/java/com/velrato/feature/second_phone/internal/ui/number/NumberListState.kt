/*
 * The mutually exclusive contents of the number list: offered numbers, other countries, other
 * states, or an empty result that keeps its search reason.
 */
package com.velrato.feature.second_phone.internal.ui.number

import app.numbers.filter.SearchUiState

sealed interface NumberListState {
    data class Offers(val numbers: ArrayList<*>) : NumberListState
    data class OtherCountries(val countries: ArrayList<*>) : NumberListState
    data class OtherStates(val states: ArrayList<*>) : NumberListState
    data class Empty(val reason: SearchUiState) : NumberListState
}
