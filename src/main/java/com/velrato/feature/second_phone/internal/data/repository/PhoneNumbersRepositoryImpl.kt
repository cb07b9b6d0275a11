/*
 * Adapts NumberLookupApi to the NetworkApi interface. Each of the three methods forwards its
 * arguments to one remote call and maps the response with toPhoneNumberEntries. No state is held
 * and nothing is caught here, so exceptions from the remote call reach the caller.
 */
package com.velrato.feature.second_phone.internal.data.repository

import data.api.NetworkApi
import app.model.toPhoneNumberEntries
import app.model3.SecondPhoneNumberEntry
import app.data.api.NumberLookupApi

internal class PhoneNumbersRepositoryImpl(
    private val remoteDataSource: NumberLookupApi
) : NetworkApi {

    override suspend fun getPhoneNumbersFiltered(
        countryCode: String,
        prefixes: List<String>?,
        numberType: String?,
        region: String?,
        strict: Boolean
    ): List<SecondPhoneNumberEntry> {
        // Null prefixes, type and region, and the strict flag, are passed through exactly as
        // given. This layer adds no defaults.
        val response = remoteDataSource.searchNumbers(
            countryCode = countryCode,
            prefixes = prefixes,
            numberType = numberType,
            region = region,
            strict = strict
        )
        return response.toPhoneNumberEntries()
    }

    override suspend fun getPhoneNumbers(phoneNumber: String): List<SecondPhoneNumberEntry> {
        val response = remoteDataSource.lookupNumber(phoneNumber)
        return response.toPhoneNumberEntries()
    }

    override suspend fun getPhoneNumbersForPlatform(platform: String, countryCode: String): List<SecondPhoneNumberEntry> {
        val response = remoteDataSource.checkAvailability(platform, countryCode)
        return response.toPhoneNumberEntries()
    }
}
