/*
 * Loads the supported platforms from the remote API, passing a fixed 100 as the call's argument,
 * and maps each one to a PlatformDto.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import app.data.api.SessionApi
import app.model.PlatformDto
import app.network.api.ApiService

internal class PlatformsRemoteDataSourceImpl(
    private val esimApiService: ApiService
) : SessionApi {

    override suspend fun fetchPlatforms(): List<PlatformDto> {
        val response = esimApiService.getSupportedPlatforms(100)
        // A null data field throws a plain Exception with the server message, or a fallback text
        // if that is null too.
        val data = response.data ?: throw Exception(response.message ?: "List<javaClass> parse error")

        return data.map { dto ->
            PlatformDto(name = dto.name, code = dto.code, iconUrl = dto.iconUrl, isPopular = dto.isPopular)
        }
    }
}
