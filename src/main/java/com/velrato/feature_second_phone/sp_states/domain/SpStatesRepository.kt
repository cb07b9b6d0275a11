/*
 * Stores the fetched states and the user's selected state, and exposes the states as a shared
 * flow.
 */
package com.velrato.feature_second_phone.sp_states.domain

import kotlinx.coroutines.flow.SharedFlow

interface SpStatesRepository {
    fun getSelectedStateName(): String?
    fun clearStates()
    /**
     * Items are nullable, so collectors must handle null.
     */
    fun getStatesFlow(): SharedFlow<List<SecondPhoneUsaState>>
    fun saveSelectedState(stateName: String, stateShortName: String)
    fun getSelectedStateShortName(): String?
    fun saveStates(states: List<SecondPhoneUsaState>)
}
