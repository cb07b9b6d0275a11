/*
 * Logs out on every emission and ignores the value itself, so null and non-null ids alike trigger
 * it.
 */
package com.velrato.core.domain.usecase.user

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SessionExpiryCollector(
    private val observeSessionExpiryUseCase: ObserveSessionExpiryUseCase
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        logoutAfterSessionExpiry()
    }

    private suspend fun logoutAfterSessionExpiry() {
        try {
            observeSessionExpiryUseCase.logoutUseCase.logout(clearReviewMode = false)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            Timber.e(error, "Logout after session expiry failed")
        }
    }
}
