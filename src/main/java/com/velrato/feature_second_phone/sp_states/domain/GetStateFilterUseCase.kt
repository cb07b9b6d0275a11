/*
 * Reads the state filter the user picked: its name and the phone code it was saved with.
 */
package com.velrato.feature_second_phone.sp_states.domain

class GetStateFilterUseCase(
    private val repository: SpStatesRepository
) {
    fun getName(): String? = repository.getSelectedStateName()

    fun getPhoneCode(): String? = repository.getSelectedStateShortName()
}
