package com.velrato.feature_second_phone.sp_states.domain

class SetStateFilterUseCase(
    private val repository: SpStatesRepository
)
