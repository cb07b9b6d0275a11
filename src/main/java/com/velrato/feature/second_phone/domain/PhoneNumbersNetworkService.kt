/*
 * Describes suspend network calls that fetch phone number lists by country, platform and number
 * type. Each returns a Serializable that callers must cast themselves.
 */
package com.velrato.feature.second_phone.domain

import com.velrato.rep.numbers.domain.NumberType
import java.io.Serializable

interface PhoneNumbersNetworkService {
    suspend fun getPhoneNumbersByType(countryCode: String, type: NumberType): Serializable
    suspend fun getPhoneNumbersForUsa(countryCode: String): Serializable
    suspend fun getAllPhoneNumbers(countryCode: String): Serializable
    /**
     * Takes the platform code before the country code.
     */
    suspend fun getPhoneNumbersByTypeAndCountry(platform: String, countryCode: String, type: NumberType): Serializable
    suspend fun getPhoneNumbersForCountry(platform: String, countryCode: String): Serializable
}
