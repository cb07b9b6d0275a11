/*
 * Fetches the countries available for a platform from the eSIM API service, using the platform's
 * code, and converts each returned entry into a SecondPhoneCountry.
 */
package com.velrato.feature_second_phone.sp_platform_countries.data

import com.velrato.core_network.EsimApiService
import com.velrato.feature_second_phone.sp_platform_countries.domain.PlatformCountriesNetworkService
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import com.velrato.rep_second_phone_countries.domain.toSecondPhoneCountry

class PlatformCountriesNetworkServiceImpl(
    private val esimApiService: EsimApiService,
) : PlatformCountriesNetworkService {

    override suspend fun fetchCountries(platform: Platform): List<SecondPhoneCountry> {
        val countriesResponse = esimApiService.getCountriesForPlatform(platform.code)

        // A response without data counts as a failure. The thrown exception carries the server's
        // message, or a fixed text when the message is also null.
        val countries = countriesResponse.data
            ?: throw Exception(countriesResponse.message ?: "javaClass parse error")

        // Entries are mapped one to one and keep the order the server returned.
        return countries.countries.map { it.toSecondPhoneCountry() }
    }
}
