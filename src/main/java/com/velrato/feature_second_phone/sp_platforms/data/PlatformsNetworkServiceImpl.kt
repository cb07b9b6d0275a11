/*
 * Loads the supported platforms from the eSIM API and converts each response entry to a domain
 * Platform.
 */
package com.velrato.feature_second_phone.sp_platforms.data

import com.velrato.core_network.EsimApiService
import com.velrato.feature_second_phone.sp_platforms.domain.PlatformsNetworkService
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep.numbers.platforms.domain.toPlatform

class PlatformsNetworkServiceImpl (
    private val esimApiService: EsimApiService
) : PlatformsNetworkService {

    override suspend fun getPlatforms(): List<Platform> {
        val response = esimApiService.getSupportedPlatforms(100)
        // A missing data list becomes an Exception carrying the server message or fallback text,
        // which FetchPlatformsUseCase turns into a failed result.
        return response
            .data?.map { it.toPlatform() } ?: throw Exception(response.message ?: "List<javaClass> parse error")
    }
}
