/*
 * Renews a number through the user API and, when the server answers with Success, applies the
 * returned entry locally. The balance and a SecondPhone built from the phone and entry are written
 * to storage, then a full user-data refresh is started in appScope. invoke runs renew through
 * appScope.async, so the renewal and its writes belong to appScope rather than the caller. Storage
 * failures are only logged, so the server result is returned unchanged.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.renewal

import app.discount.RenewalRequest2
import app.discount.RenewalResult
import app.discount.RenewalResultEntry
import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase
import app.user.UserSyncUseCase
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import data.api.UserApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class RenewNumberUseCase(
    private val repository: UserApi,
    private val secondPhonesRepository: PhoneRepository,
    private val setUserCoinsBalanceUseCase: UserSyncUseCase,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
    private val appScope: kotlinx.coroutines.CoroutineScope
) : UseCase<RenewNumberUseCase.Params, RenewalResult<RenewalResultEntry>> {

    data class Params(val phone: String, val request: RenewalRequest2)

    suspend fun renew(params: Params): RenewalResult<RenewalResultEntry> {
        val result = repository.saveAddress(params.request)
        if (result is RenewalResult.Success) {
            applyRenewal(params.phone, result.value)
        }
        return result
    }

    suspend fun applyRenewal(phone: String, result: RenewalResultEntry) {
        // Each write gets its own guard, so a failed balance write still lets the phone entry be
        // added.
        runStorageWrite {
            secondPhonesRepository.setUserCoins(result.balance)
        }
        runStorageWrite {
            secondPhonesRepository.addAddresses(listOf(SecondPhone.fromServer(phone, result.entry)))
        }
        // The refresh is launched, not awaited, so applyRenewal returns after the two writes; once
        // started, NonCancellable keeps it running even if appScope is cancelled.
        appScope.launch {
            runCatching {
                withContext(NonCancellable) {
                    refreshUserFullDataUseCase(Unit)
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                Timber.e(error)
            }
        }
    }

    override suspend fun invoke(params: Params): RenewalResult<RenewalResultEntry> {
        // If the caller is cancelled, only this await stops; the async in appScope goes on.
        return appScope.async { renew(params) }.await()
    }

    // Logs storage failures without rethrowing them; cancellation still propagates.
    private suspend fun runStorageWrite(block: suspend () -> Unit) {
        try {
            block()
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            Timber.e(error)
        }
    }

}
