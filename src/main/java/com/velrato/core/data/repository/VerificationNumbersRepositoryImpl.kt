/*
 * Caches verification numbers fetched from a remote source in a StateFlow and exposes both the
 * flow and a snapshot of its current value. A fetch replaces the cached list only on success. On
 * failure it logs the error, returns an error result and keeps the old list. clear resets the
 * cache to empty.
 */
package com.velrato.core.data.repository

import app.data.remote.StatusSource
import app.dto.toVerificationNumber
import app.model3.Result2
import app.repository2.VerificationRepository
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core_network.data.mapThrowableToResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2

class VerificationNumbersRepositoryImpl(
    private val verificationNumbersRemoteDataSource: StatusSource,
) : VerificationRepository {

    private val numbersState = MutableStateFlow<List<VerificationNumber>>(emptyList())
    override val numbersFlow: StateFlow<List<VerificationNumber>> = numbersState.asStateFlow()
    /**
     * Reads the flow's value on each access, so it reflects the latest fetch or clear.
     */
    override val verificationNumbers: List<VerificationNumber>
        get() = numbersState.value

    override suspend fun fetchVerificationNumbers(): Result2<List<VerificationNumber>> {
        return try {
            val dtos = verificationNumbersRemoteDataSource.checkStatus()
            val numbers = dtos.map { it.toVerificationNumber() }
            // Assigned before returning, so flow collectors and the caller see the same list.
            numbersState.value = numbers
            Result2.Success(numbers)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.d(e)
            Result2.mapThrowableToResult(e)
        }
    }

    /**
     * Collectors receive the empty list, and the next successful fetch fills it again.
     */
    override fun clear() {
        numbersState.value = emptyList()
    }
}
