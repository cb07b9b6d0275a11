/*
 * Keeps supported countries keyed by platform. Callers can read a snapshot map or observe a
 * SharedFlow of the same map, and each platform's list is written by saveCountries.
 */
package com.velrato.feature_second_phone.sp_platform_countries.domain

import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import kotlinx.coroutines.flow.SharedFlow

interface PlatformCountriesRepository {

    fun getCountriesByPlatform(): Map<Platform, List<SecondPhoneCountry>>

    fun getCountriesFlow(): SharedFlow<Map<Platform, List<SecondPhoneCountry>>>

    /**
     * Saves the retrieved list of supported countries.
     */
    fun saveCountries(platform: Platform, countries: List<SecondPhoneCountry>)
}
