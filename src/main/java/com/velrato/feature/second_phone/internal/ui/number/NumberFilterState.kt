/*
 * A state filter: either no state restriction, or one state with its name, abbreviation and phone
 * prefix.
 */
package com.velrato.feature.second_phone.internal.ui.number

sealed interface NumberFilterState {
    data object AllStates : NumberFilterState
    data class State(val name: String, val abbreviation: String, val phonePrefix: String) : NumberFilterState
}
