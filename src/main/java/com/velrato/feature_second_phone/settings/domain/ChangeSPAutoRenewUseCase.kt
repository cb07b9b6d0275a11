/*
 * Changes a second phone's auto-renew setting optimistically: the local repository flag is flipped
 * first, then the server is updated on the IO dispatcher.
 */
package com.velrato.feature_second_phone.settings.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.SecondPhonesRepository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import timber.log.Timber

class ChangeSPAutoRenewUseCase (
    private val networkService: SPAutoRenewNetworkService,
    private val repository: SecondPhonesRepository
){
    suspend operator fun invoke(enable: Boolean, phone: String): OperationResult<Any> {
        // Change setting in phone repo
        repository.updateAutoRenewFlag(phone, enable)

        return withContext(Dispatchers.IO) {
            try {
                // Send to server
                networkService.updateAutoRenew(enable, phone)
                OperationResult.ResultSuccess(Unit)
            } catch (e: CancellationException) {
                // Reverse setting in phone repo before propagating cancellation
                withContext(NonCancellable) {
                    repository.updateAutoRenewFlag(phone, !enable)
                }
                throw e
            } catch (e: Exception) {
                // On any failure the use case waits one second, writes the opposite value back to
                // the repository, logs the error and returns a failure result built from the
                // exception.
                delay(1000)

                // Reverse setting in phone repo
                repository.updateAutoRenewFlag(phone, !enable)

                Timber.d(e)
                OperationResult.fromException(e)
            }
        }
    }
}
