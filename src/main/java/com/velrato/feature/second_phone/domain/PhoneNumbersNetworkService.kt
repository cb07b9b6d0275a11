/*
 * Describes suspend network calls that fetch phone number lists by country, platform and number
 * type. Each returns the numbers of the list the server sends.
 */
package com.velrato.feature.second_phone.domain

import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber

interface PhoneNumbersNetworkService {
    suspend fun getPhoneNumbersByType(countryCode: String, type: NumberType): List<SecondPhoneNumber>
    suspend fun getPhoneNumbersForUsa(countryCode: String): List<SecondPhoneNumber>
    suspend fun getAllPhoneNumbers(countryCode: String): List<SecondPhoneNumber>
    /**
     * Takes the platform code before the country code.
     */
    suspend fun getPhoneNumbersByTypeAndCountry(platform: String, countryCode: String, type: NumberType): List<SecondPhoneNumber>
    suspend fun getPhoneNumbersForCountry(platform: String, countryCode: String): List<SecondPhoneNumber>
}
