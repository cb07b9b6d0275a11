/*
 * Runs two use cases one after another in the caller's coroutine, passing each Unit and discarding
 * what they return.
 */
package com.velrato.core.domain.usecase.user

import com.velrato.core.domain.usecase.secondphone.FetchVerificationNumbersUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * Syncs offline names, then fetches verification numbers
 */
internal suspend fun CoroutineScope.refreshUserPhoneDataBlock(
    syncOfflineNamesUseCase: SyncOfflineNamesUseCase,
    fetchVerificationNumbersUseCase: FetchVerificationNumbersUseCase,
) {
    syncOfflineNamesUseCase(Unit)
    // Starts only once the sync call returns; a failure result from the sync does not skip it.
    fetchVerificationNumbersUseCase(Unit)
}
