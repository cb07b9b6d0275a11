/*
 * Holds the states network service and repository, with no methods of its own.
 */
package com.velrato.feature_second_phone.sp_states.domain

class GetSpStatesUseCase(
    private val networkService: PhoneStatesNetworkService,
    val repository: SpStatesRepository
)
