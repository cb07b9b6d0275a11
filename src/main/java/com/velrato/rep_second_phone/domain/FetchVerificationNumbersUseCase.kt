/*
 * Pulls verification numbers from the network service and stores them in the repository on the IO
 * dispatcher, reporting the outcome as an OperationResult.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchVerificationNumbersUseCase @Inject constructor(
    private val networkService: VerificationNumbersNetworkService,
    private val repository: VerificationNumbersRepository
) {

    suspend fun fetchVerificationNumbers(): OperationResult<Unit> = withContext(Dispatchers.IO) {
        return@withContext try {
            val numbers = networkService.fetchVerificationNumbers()
            repository.saveVerificationNumbers(numbers)
            OperationResult.ResultSuccess(Unit)
        } catch (e: Exception) {
            // Any exception from the fetch or the save ends here, so a failed fetch never reaches
            // saveVerificationNumbers.
            OperationResult.fromException(e)
        }
    }

}
