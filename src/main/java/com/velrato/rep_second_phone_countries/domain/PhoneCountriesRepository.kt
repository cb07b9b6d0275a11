/*
 * Defines storage for the country list: a synchronous save and read, plus a shared flow that
 * observers collect.
 */
package com.velrato.rep_second_phone_countries.domain

import kotlinx.coroutines.flow.SharedFlow

interface PhoneCountriesRepository {
    fun saveCountries(countries: List<SecondPhoneCountry>)
    fun getCountries(): List<SecondPhoneCountry>
    fun observeCountries(): SharedFlow<List<SecondPhoneCountry>>
}
