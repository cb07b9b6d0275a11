/*
 * Wraps PhoneNumbersNetworkService calls so each one runs on the IO dispatcher and returns an
 * OperationResult instead of throwing. The two getPhoneNumbers overloads call a typed endpoint only
 * for the first two NumberType constants, and null or later types fall back to the unfiltered
 * endpoint. Any exception is printed and turned into OperationResult.fromException.
 */
package com.velrato.feature.second_phone.domain.usecases

import com.velrato.feature.second_phone.domain.PhoneNumbersNetworkService
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPhoneNumbersUseCase @Inject constructor(
    private val networkService: PhoneNumbersNetworkService,
) {

    suspend fun getPhoneNumbers(
        countryCode: String,
        numberType: NumberType?,
    ): OperationResult<List<SecondPhoneNumber>> = withContext(Dispatchers.IO) {
        // Catching Exception here means network errors reach the caller as a failed result.
        try {
            // only the first two number types have a dedicated endpoint
            val phoneNumbers = if (numberType == null || numberType.ordinal >= 2) {
                networkService.getAllPhoneNumbers(countryCode)
            } else {
                networkService.getPhoneNumbersByType(countryCode, numberType)
            }
            OperationResult.ResultSuccess(phoneNumbers)
        } catch (e: Exception) {
            e.printStackTrace()
            OperationResult.fromException(e)
        }
    }

    /**
     * Passes only the country code to the USA-specific endpoint, so no type filter is applied.
     */
    suspend fun getPhoneNumbersForUsaState(
        countryCode: String
    ): OperationResult<List<SecondPhoneNumber>> = withContext(Dispatchers.IO) {
        try {
            val phoneNumbers = networkService.getPhoneNumbersForUsa(countryCode)
            OperationResult.ResultSuccess(phoneNumbers)
        } catch (e: Exception) {
            e.printStackTrace()
            OperationResult.fromException(e)
        }
    }

    suspend fun getPhoneNumbers(
        platform: Platform,
        country: SecondPhoneCountry,
        numberType: NumberType?,
    ): OperationResult<List<SecondPhoneNumber>> = withContext(Dispatchers.IO) {
        try {
            // only the first two number types have a dedicated endpoint
            val phoneNumbers = if (numberType == null || numberType.ordinal >= 2) {
                // Both branches send the codes of platform and country rather than the objects
                // themselves.
                networkService.getPhoneNumbersForCountry(platform.code, country.code)
            } else {
                networkService.getPhoneNumbersByTypeAndCountry(platform.code, country.code, numberType)
            }
            OperationResult.ResultSuccess(phoneNumbers)
        } catch (e: Exception) {
            e.printStackTrace()
            OperationResult.fromException(e)
        }
    }

    /**
     * Returns the first element of the full list for the country.
     */
    suspend fun getLastPhoneNumber(
        countryCode: String
    ): OperationResult<SecondPhoneNumber> = withContext(Dispatchers.IO) {
        try {
            val phoneNumbers = networkService.getAllPhoneNumbers(countryCode)
            // An empty list throws here, so the catch below turns it into a failed result.
            val lastNumber = phoneNumbers.firstOrNull() ?: throw Exception("Can't get number")
            OperationResult.ResultSuccess(lastNumber)
        } catch (e: Exception) {
            e.printStackTrace()
            OperationResult.fromException(e)
        }
    }
}
