/*
 * Fetches KYC requirements for a verification number on the IO dispatcher and stores them in
 * KycDataStore. Any exception is logged at debug level and returned as a failed OperationResult
 * instead of being thrown.
 */
package com.velrato.feature_verification.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class FetchKycRequirementsUseCase @Inject constructor(
    private val networkService: VerificationNetworkService,
    private val kycDataStore: KycDataStore
) {
    suspend fun fetchKycRequirements(number: VerificationNumber): OperationResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val requirements = networkService.fetchKycRequirements(number.countryCode, number.numberType)
            // This runs only when the fetch succeeds, so a failed request never writes to the
            // store.
            kycDataStore.saveRequirements(requirements)
            OperationResult.ResultSuccess(Unit)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }
}
