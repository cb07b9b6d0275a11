/*
 * Loads one phone number's call history from the network on the IO dispatcher and returns it as a
 * success result. Any exception is logged at debug level and turned into a failure result instead
 * of being thrown.
 */
package com.velrato.feature_second_phone_history.domain

import com.velrato.core_network.data.mapThrowableToResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model3.Result2 as OperationResult
import com.velrato.rep_second_phone_contacts.domain.ContactsRepository
import timber.log.Timber

class GetSpHistoryUseCase(
    private val spHistoryNetworkService: SpHistoryNetworkService,
    val contactsRepository: ContactsRepository
) {
    // Last loaded history per phone number
    private val historyCache = mutableMapOf<String, List<SpHistoryCall>>()

    suspend fun getHistory(phone: String): OperationResult<List<SpHistoryCall>> = withContext(Dispatchers.IO) {
        try {
            val history = spHistoryNetworkService.loadHistory(phone)
            // The map keeps only the latest successful load for each number, and a failed load
            // leaves the earlier entry in place.
            historyCache[phone] = history
            OperationResult.Success(history)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.mapThrowableToResult(e)
        }
    }

}
