/*
 * Suspending source of state data, returned as a nullable Serializable.
 */
package com.velrato.feature_second_phone.sp_states.domain

import java.io.Serializable

interface PhoneStatesNetworkService {

    suspend fun fetchStates(): List<SecondPhoneUsaState>
}
