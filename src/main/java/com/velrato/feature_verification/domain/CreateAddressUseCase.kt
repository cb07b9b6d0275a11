/*
 * Sends a user's address to the verification service and returns the string the service sends
 * back. The request runs on the IO dispatcher, and any exception is turned into an error result
 * instead of being thrown to the caller.
 */
package com.velrato.feature_verification.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CreateAddressUseCase @Inject constructor(
    private val networkService: VerificationNetworkService
) {
    suspend fun createAddress(
        userId: String,
        country: String,
        region: String,
        city: String,
        postalCode: String,
        streetLine1: String,
        streetLine2: String,
        setAsDefaultAddress: Boolean,
    ): OperationResult<String> = withContext(Dispatchers.IO) {
        // The address fields are passed to submitPersonalDetails in the same order as the
        // parameters, so the two parameter lists must stay in step.
        try {
            val result = networkService.submitPersonalDetails(
                userId,
                country,
                region,
                city,
                postalCode,
                streetLine1,
                streetLine2,
                setAsDefaultAddress
            )
            OperationResult.ResultSuccess(result)
        } catch (e: Exception) {
            Timber.d(e)
            // The exception is logged at debug level first, then converted by fromException.
            OperationResult.fromException(e)
        }
    }
}
