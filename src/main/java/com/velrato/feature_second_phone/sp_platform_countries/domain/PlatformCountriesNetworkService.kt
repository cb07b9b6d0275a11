package com.velrato.feature_second_phone.sp_platform_countries.domain

import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

/**
 * Service for loading and retrieving country information from a network source.
 */
interface PlatformCountriesNetworkService {

    /**
     * Retrieves a list of supported phone countries for the specified platform.
     */
    suspend fun fetchCountries(platform: Platform): List<SecondPhoneCountry>
}
