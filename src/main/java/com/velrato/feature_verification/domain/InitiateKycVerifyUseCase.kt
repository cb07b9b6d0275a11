/*
 * Starts KYC verification with two street lines and a list of department names on the IO
 * dispatcher. Success becomes a Unit result, and any exception is logged and returned as a failed
 * OperationResult.
 */
package com.velrato.feature_verification.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class InitiateKycVerifyUseCase @Inject constructor(
    private val networkService: VerificationNetworkService
) {
    suspend fun initiateKycVerify(
        street1: String,
        street2: String,
        departmentNames: List<String>
    ): OperationResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // The arguments pass through unchanged, with no checks made here.
            networkService.initiateKycVerify(street1, street2, departmentNames)
            OperationResult.ResultSuccess(Unit)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }
}
