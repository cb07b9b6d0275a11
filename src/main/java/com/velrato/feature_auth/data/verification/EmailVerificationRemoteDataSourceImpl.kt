/*
 * Sends and confirms email verification codes over the HTTP API and maps each outcome to a
 * VerificationResult. Both methods take the same path: call the endpoint, turn the HTTP response
 * or a thrown exception into an ApiResult, then translate that ApiResult with an exhaustive when.
 * Server-side errors go through toFailure. Network and unexpected exceptions both become
 * Transport, so callers cannot tell those two apart.
 */
package com.velrato.feature_auth.data.verification

import app.network.api.ApiService
import auth.verification.VerificationApi
import auth.verification.VerificationResult
import auth.verification.toFailure
import com.velrato.core_network.data.body.EmailVerificationRequest
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.EmailVerificationConfirmResponse
import com.velrato.core_network.data.responses.EmailVerificationSendResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException

class EmailVerificationRemoteDataSourceImpl(
    private val api: ApiService,
    private val gson: Gson
) : VerificationApi {

    override suspend fun sendCode(email: String, code: String): VerificationResult {
        val apiResult = try {
            // Important: the endpoint returns ResponseV5<T>, so use V5 entity
            val httpResponse = api.sendEmailVerificationCode(
                email,
                EmailVerificationRequest.Send(code)
            )

            if (httpResponse.isSuccessful) {
                val body: ResponseV5<EmailVerificationSendResponse>? = httpResponse.body()
                // A successful status with a null body or null data still becomes an ApiError,
                // keeping the HTTP code and using the server message when one is present.
                body?.data?.let { ApiResult.Success(it) }
                    ?: ApiResult.ApiError(httpResponse.code(), body?.message ?: "Empty response body")
            } else {
                httpResponse.toApiError(gson)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic Exception clause, so a cancelled
            // coroutine stays cancelled instead of being reported as UnknownError.
            throw e
        } catch (e: IOException) {
            // This clause must stay above the catch-all Exception clause, because the first
            // matching clause wins and the catch-all would otherwise take IOException too.
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }

        return when (apiResult) {
            is ApiResult.Success -> VerificationResult.SendResult(
                apiResult.data.status,
                apiResult.data.cooldownSeconds
            )
            is ApiResult.ApiError -> {
                apiResult.toFailure()

            }
            is ApiResult.NetworkError -> VerificationResult.Transport
            is ApiResult.UnknownError -> VerificationResult.Transport
        }
    }

    override suspend fun confirm(email: String, code: String): VerificationResult {
        val apiResult = try {
            val httpResponse = api.confirmEmailVerificationCode(
                email,
                EmailVerificationRequest.Confirm(code)
            )

            if (httpResponse.isSuccessful) {
                val body: ResponseV5<EmailVerificationConfirmResponse>? = httpResponse.body()
                // Same empty-body rule as sendCode: a success with no data is reported as an
                // ApiError.
                body?.data?.let { ApiResult.Success(it) }
                    ?: ApiResult.ApiError(httpResponse.code(), body?.message ?: "Empty response body")
            } else {
                httpResponse.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }

        return when (apiResult) {
            is ApiResult.Success -> {
                // Confirmation carries only the status; unlike sendCode, there is no cooldown to
                // pass on.
                VerificationResult.ConfirmResult(apiResult.data.status)
            }

            is ApiResult.ApiError -> {
                apiResult.toFailure()
            }

            is ApiResult.NetworkError -> VerificationResult.Transport
            is ApiResult.UnknownError -> VerificationResult.Transport
        }
    }
}
