/*
 * Fetches the platforms usable with one phone number from the API and maps each JSON entry to a
 * domain Platform.
 */
package com.velrato.rep.numbers.platforms.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep.numbers.platforms.domain.NumberPlatformsNetworkService
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep.numbers.platforms.domain.toPlatform

class NumberPlatformsNetworkServiceImpl(
    private val apiService: EsimApiService
) : NumberPlatformsNetworkService {
    override suspend fun getPlatformsForNumbers(number: String): List<Platform> {
        val resp = apiService.getPlatformsByNumber(number, 10)
        val platforms = resp.data
        // Null data becomes an exception with the server message, or fixed text when that is null;
        // an empty list passes through as empty.
        val platformsMapped = platforms?.map { it.toPlatform() }
            ?: throw Exception(resp.message ?: "List<javaClass> parse error")

        return platformsMapped
    }
}
