/*
 * Fetches the current blacklist from the network service on the IO dispatcher and returns its
 * entries as a Result2 success. It uses the same wrap-and-map pattern as the add and delete use
 * cases.
 */
package com.velrato.feature_second_phone_contacts.domain

import app.model3.Result2
import com.velrato.core_network.data.mapThrowableToResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBlockedNumbersUseCase(
    private val blacklistNetworkService: BlacklistNetworkService
) {

    suspend fun getBlockedNumbers() : Result2<List<BlacklistNumber>> =
        withContext(Dispatchers.IO) {
            try {
                val data = blacklistNetworkService.requestBlockedNumbers()
                Result2.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                Result2.mapThrowableToResult(e)
            }
        }
}
