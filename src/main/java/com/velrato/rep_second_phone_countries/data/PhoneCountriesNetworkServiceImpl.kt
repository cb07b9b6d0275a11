/*
 * Fetches second-phone countries from EsimApiService and maps each entry in the response to the
 * domain SecondPhoneCountry.
 */
package com.velrato.rep_second_phone_countries.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep_second_phone_countries.domain.PhoneCountriesNetworkService
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import com.velrato.rep_second_phone_countries.domain.toSecondPhoneCountry

class PhoneCountriesNetworkServiceImpl(
    private val esimApiService: EsimApiService,
) : PhoneCountriesNetworkService {
    override suspend fun fetchCountries(): List<SecondPhoneCountry> {
        val response = esimApiService.getNorteRel()
        // A missing data payload becomes an exception that carries the server message, or an empty
        // message when that is null too.
        val countriesData = response.data ?: throw Exception(response.message ?: "")
        return countriesData.countries.map { it.toSecondPhoneCountry() }
    }
}
