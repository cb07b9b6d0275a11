/*
 * Downloads the state list on the IO dispatcher, stores it in the repository and reports success,
 * or turns any exception into a failed result.
 */
package com.velrato.feature_second_phone.sp_states.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchSPStatesUseCase(
    private val networkService: PhoneStatesNetworkService,
    private val repository: SpStatesRepository
) {

    suspend fun fetchSPStates(): OperationResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val spStates = networkService.fetchStates()
                repository.saveStates(states = spStates)
                return@withContext OperationResult.ResultSuccess(Unit)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext OperationResult.fromException(ex)
            }
        }
}
