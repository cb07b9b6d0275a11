/*
 * Adds the given numbers to the blacklist through the network service on the IO dispatcher and
 * returns the entries the service sends back, wrapped in a Result2 success.
 */
package com.velrato.feature_second_phone_contacts.domain

import app.model3.Result2
import com.velrato.core_network.data.mapThrowableToResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddBlockedNumbersUseCase(private val blacklistNetworkService: BlacklistNetworkService) {

suspend fun addToBlockedNumbers(numbers: List<String>): Result2<List<BlacklistNumber>> =
    withContext(Dispatchers.IO) {
        try {
            val data = blacklistNetworkService.addNumbersToBlacklist(numbers)
            Result2.Success(data)
        } catch (e: Exception) {
            e.printStackTrace()
            Result2.mapThrowableToResult(e)
        }
    }
}
