/*
 * Fetches US states from the eSIM API and maps each item to the domain SecondPhoneUsaState, with
 * its name, abbreviation and every prefix. The order of states and prefixes stays as the response
 * gives it.
 */
package com.velrato.feature_second_phone.sp_states.data

import com.velrato.core_network.EsimApiService
import com.velrato.feature_second_phone.sp_states.domain.PhoneStatesNetworkService
import com.velrato.feature_second_phone.sp_states.domain.Prefixes
import com.velrato.feature_second_phone.sp_states.domain.SecondPhoneUsaState

class PhoneStatesNetworkServiceImpl(private val esimApiService: EsimApiService): PhoneStatesNetworkService {

    override suspend fun fetchStates(): List<SecondPhoneUsaState> {
        val resp = esimApiService.getSecondPhoneUsaStates()
        // A null data payload counts as failure, and the response message, or an empty fallback,
        // becomes the thrown exception's text.
        val data = resp.data ?: throw Exception(resp.message ?: "")
        return data.states.map { SecondPhoneUsaState(
            stateName = it.name,
            stateShortName = it.abbreviation,
            prefixes = ArrayList(it.prefixes.map { prefix -> Prefixes(
                fullPhoneCode = prefix.full,
                phoneCode = prefix.code
            ) })
        ) }
    }
}
