package com.velrato.feature_second_phone.sp_states.domain

class SetStateFilterUseCase(
    private val repository: SpStatesRepository
) {
    /** Stores the picked state's name and area code as the numbers screen's state filter. */
    operator fun invoke(stateName: String, phoneCode: String) = repository.saveSelectedState(stateName, phoneCode)
}
