/*
 * Declares the suspending source from which the full country list is fetched.
 */
package com.velrato.rep_second_phone_countries.domain

interface PhoneCountriesNetworkService {
    suspend fun fetchCountries(): List<SecondPhoneCountry>
}
