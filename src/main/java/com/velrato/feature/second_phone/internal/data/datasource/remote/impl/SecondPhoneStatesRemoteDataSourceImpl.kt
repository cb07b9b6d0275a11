/*
 * Fetches the US states offered for a second phone from the API service and maps each into a
 * SecondPhoneState with its prefixes.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import app.network.api.ApiService
import datasource.SecondPhoneUsaStatesApi
import app.model.PrefixDto
import app.model.SecondPhoneState

internal class SecondPhoneStatesRemoteDataSourceImpl(
    private val esimApiService: ApiService,
) : SecondPhoneUsaStatesApi {
    override suspend fun fetchStates(): List<SecondPhoneState> {
        val response = esimApiService.getSecondPhoneUsaStates()

        // With no data in the response, this throws using the response message, or an empty
        // message when that is null.
        val data = response.data ?: throw Exception(response.message.orEmpty())

        return data
            .states
            .map { json ->
                SecondPhoneState(
                    name = json.name,
                    abbreviation = json.abbreviation,
                    prefixes = json.prefixes.map { PrefixDto(it.full, it.code) }
                )
            }
    }
}
