/*
 * Registers a verified end user from the KYC details map and returns the new end-user id. It runs
 * on the IO dispatcher. HTTP failures are reported with the server's own error message, and any
 * other exception goes through the shared conversion.
 */
package com.velrato.feature_verification.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class CreateEndUserUseCase @Inject constructor(
    private val networkService: VerificationNetworkService
) {
    suspend fun createEndUser(userId: String, token: String, details: Map<String, String>): OperationResult<String> = withContext(Dispatchers.IO) {
        try {
            val endUserId = networkService.submitKycDetails(userId, token, details)
            OperationResult.ResultSuccess(endUserId)
        } catch (e: Exception) {
            Timber.d(e)

            // Only HTTP errors carry a response body to read, so other exceptions skip the JSON
            // parsing.
            if (e is HttpException) {
                // The server's error body carries a "message" field
                val error = e.response()?.errorBody()?.string()
                val message = error?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }

                // If the response has no error body, the message is null and ResultError still
                // gets built with null.
                OperationResult.ResultError(message)
            } else {
                OperationResult.fromException(e)
            }
        }
    }
}
