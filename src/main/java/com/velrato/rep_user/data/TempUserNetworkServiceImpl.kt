/*
 * Fetches a temporary user token from the API, throwing with the server message, or a fixed
 * fallback text, when the response carries no data.
 */
package com.velrato.rep_user.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep_user.domain.TempUserNetworkService

class TempUserNetworkServiceImpl(val esimApiService: EsimApiService): TempUserNetworkService {
    override suspend fun fetchTempUser(): String? {
        val response = esimApiService.getTempUserToken()
        val data = response.data ?: throw Exception(response.message ?: "javaClass parse error")
        return data.systemAuthToken
    }
}
