package com.velrato.feature_second_phone_history.domain

import com.velrato.core_network.data.mapThrowableToResult
import contacts.ContactsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model3.Result2 as OperationResult
import sphistory.Call
import sphistory.SpHistoryNetworkService
import timber.log.Timber

class GetSpHistoryUseCase(
    private val spHistoryNetworkService: SpHistoryNetworkService,
    val contactsRepository: ContactsRepository
) {
    // Last loaded history per phone number
    private val historyCache = mutableMapOf<String, List<Call>>()

    /**
     * Runs on the IO dispatcher, and any failure comes back as a result instead of being thrown to
     * the caller.
     */
    suspend fun getHistory(phone: String): OperationResult<List<Call>> = withContext(Dispatchers.IO) {
        try {
            val history = spHistoryNetworkService.getHistory(phone)
            // Only a successful load replaces the cached list, so a failed request keeps the
            // previous entry for that number.
            historyCache[phone] = history
            OperationResult.Success(history)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.mapThrowableToResult(e)
        }
    }

}
