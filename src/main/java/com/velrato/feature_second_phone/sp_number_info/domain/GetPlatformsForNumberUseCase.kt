/*
 * Fetches the platforms available for a second phone number from the network service on the IO
 * dispatcher. It wraps the outcome in an OperationResult, so callers receive either the list or a
 * failure value.
 */
package com.velrato.feature_second_phone.sp_number_info.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.NumberPlatformsNetworkService
import com.velrato.rep.numbers.platforms.domain.Platform
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetPlatformsForNumberUseCase @Inject constructor(
    private val service: NumberPlatformsNetworkService
) {
    suspend fun getPlatformsForNumber(number: SecondPhoneNumber): OperationResult<List<Platform>> {
        return withContext(Dispatchers.IO){
            try {
                // Only the number's phoneNumber is passed to the service. Any Exception it throws
                // is logged and returned as a failure result through
                // OperationResult.fromException.
                val platformList = service.getPlatformsForNumbers(number.phoneNumber)
                OperationResult.ResultSuccess(platformList)
            } catch (e: Exception) {
                Timber.d(e)
                OperationResult.fromException(e)
            }
        }
    }
}
