/*
 * Renews a phone number through RenewNumberUseCase while repeatedly refreshing user data, and
 * returns the resulting CoinsStatus. The renewal is started as a Deferred in appScope, and invoke
 * waits for it. If that wait is cancelled, the same Deferred is handed to a new appScope
 * coroutine, which waits for the outcome and posts the success or failure notice through
 * postAppNotice.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.renewal

import app.discount.CoinsStatus
import app.discount.RenewalRequest2
import app.discount.RenewalResult
import app.usecase.UseCase
import app.usecase2.RepositoryHolder
import app.user.GetUserCoinsBalanceUseCase
import com.velrato.core.domain.usecase.user.RefreshUserDataUseCase
import java.util.concurrent.CancellationException
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RenewAfterTopUpUseCase(
    private val getUserCoinsBalance: GetUserCoinsBalanceUseCase,
    private val refreshUserData: RefreshUserDataUseCase,
    internal val renewNumber: RenewNumberUseCase,
    internal val postAppNotice: RepositoryHolder,
    private val appScope: CoroutineScope
) : UseCase<RenewAfterTopUpUseCase.Params, CoinsStatus?> {

    data class Params(
        val phone: String, val request: RenewalRequest2,
        val successNotice: String, val failureNotice: String
    )

    override suspend operator fun invoke(params: Params): CoinsStatus? {
        // The renewal runs in appScope, so cancelling the caller does not cancel the renewal itself.
        val renewalJob = appScope.async { renewOutcome(params) }

        try {
            return renewalJob.await()
        } catch (e: CancellationException) {
            appScope.launch { onRenewalCancelled(params, renewalJob) }
            // Rethrowing keeps the caller cancelled while the renewal and notice continue in
            // appScope.
            throw e
        }
    }

    private suspend fun onRenewalCancelled(params: Params, renewalJob: Deferred<CoinsStatus?>) {
        // The caller is gone, so the outcome is reported as an app notice
        val outcome = try {
            renewalJob.await()
        } catch (e: CancellationException) {
            // If the renewal itself was cancelled, no notice is posted; any other failure counts
            // as a failed renewal.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
        // Only a Completed status holding a Success result gives successNotice; null, any other
        // status, or an exception gives failureNotice.
        postAppNotice(if ((outcome as? CoinsStatus.Completed)?.result is RenewalResult.Success) params.successNotice else params.failureNotice)
    }

    private suspend fun renewOutcome(params: Params): CoinsStatus? = coroutineScope {
        // Keep the user data fresh while the renewal is in progress
        val refreshing = launch { refreshBalanceWhileWaiting() }
        try {
            renewNumber(RenewNumberUseCase.RenewalItem(params.phone, params.request))
        } finally {
            // The refresh loop never ends by itself, so without this cancel coroutineScope would
            // never return.
            refreshing.cancel()
        }
    }

    internal suspend fun refreshBalanceWhileWaiting() {
        var waitedMs = 0L

        // Stops only when the coroutine is cancelled.
        while (true) {
            try {
                refreshUserData()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.d(e)
            }

            // Poll often during the first 30 seconds, then back off
            val delayMs = if (waitedMs < 30_000) 3_000L else 15_000L
            // Refreshes run at 0, 3, …, 30 seconds (ten 3 s waits), then at 45, 60 and every 15 s
            // after that.
            delay(delayMs)
            waitedMs += delayMs
        }
    }
}
