/*
 * Runs the contact-email submission on the IO dispatcher and returns Success(Unit) when the
 * service call returns, or a logged, mapped failure.
 */
package com.velrato.second_phone_verification.email_verification.domain.usecases

import com.velrato.core_network.data.mapThrowableToResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.model3.Result2 as Result
import com.velrato.second_phone_verification.email_verification.domain.EmailVerificationNetworkService

class AddKycEmailUseCase @Inject constructor(
    private val networkService: EmailVerificationNetworkService
){

    suspend fun addEmail(email: String): Result<Unit> = withContext(Dispatchers.IO) {
        // A service exception, such as the IllegalStateException the shown implementation throws
        // on a non-200 status, becomes a failure Result.
        try {
            val result = networkService.addContactEmail(email)
            Result.Success(result)
        } catch (e: Exception) { Logger.d(e); Result.mapThrowableToResult(e) }
    }
}
