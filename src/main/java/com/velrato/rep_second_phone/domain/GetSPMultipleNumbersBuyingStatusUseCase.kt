/*
 * Reads the owned and allowed number counts from the network networkService on the IO dispatcher and
 * returns that status inside an OperationResult.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetSPMultipleNumbersBuyingStatusUseCase(
    private val networkService: GetStatusSPMultipleNumbersNetworkService
) {

    suspend fun getBuyingStatus(): OperationResult<GetStatusSPMultipleNumbersNetworkService.MultipleNumbersStatus> = withContext(Dispatchers.IO) {
        return@withContext try {
            val multipleNumbersStatusResult = networkService.fetchBuyingStatus()
            OperationResult.ResultSuccess(multipleNumbersStatusResult)
        } catch (e: Exception) {
            // Failures are logged at debug level through Timber and then converted with
            // OperationResult.fromException rather than rethrown.
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }
}
