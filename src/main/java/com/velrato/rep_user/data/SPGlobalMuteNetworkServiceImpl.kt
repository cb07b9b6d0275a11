/*
 * Sends a global mute toggle request and returns the resulting isGlobalMuteOn, throwing with the
 * server message when the response carries no data.
 */
package com.velrato.rep_user.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep_user.domain.SecondPhoneGlobalMuteNetworkService

class SPGlobalMuteNetworkServiceImpl(private val esimApiService: EsimApiService)
    : SecondPhoneGlobalMuteNetworkService {

    override suspend fun fetchGlobalMuteState(): Boolean {
        val response = esimApiService.sendSpGlobalMuteToggle()
        return (response.data
            ?: throw Exception(response.message ?: "javaClass parse error"))
            .isGlobalMuteOn
    }
}
