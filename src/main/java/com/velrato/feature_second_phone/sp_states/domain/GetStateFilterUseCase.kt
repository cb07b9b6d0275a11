/*
 * Keeps a states repository and declares no operations on it.
 */
package com.velrato.feature_second_phone.sp_states.domain

class GetStateFilterUseCase(
    private val repository: SpStatesRepository
)
