/*
 * Removes one blacklist entry, identified by its phone id, through the network service on the IO
 * dispatcher and wraps the service's Boolean reply in a Result2 success.
 */
package com.velrato.feature_second_phone_contacts.domain

import app.model3.Result2
import com.velrato.core_network.data.mapThrowableToResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteNumberFromBlacklistUseCase(private val blacklistNetworkService: BlacklistNetworkService) {

suspend fun deleteNumberFromBlock(phoneId: Int): Result2<Boolean> =
    withContext(Dispatchers.IO) {
        try {
            val data = blacklistNetworkService.deleteNumberFromBlackList(phoneId)
            Result2.Success(data)
        } catch (e: Exception) {
            e.printStackTrace()
            Result2.mapThrowableToResult(e)
        }
    }
}
