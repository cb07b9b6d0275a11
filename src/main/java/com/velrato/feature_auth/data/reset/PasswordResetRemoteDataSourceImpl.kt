/*
 * Sends a password-reset code for a phone number through the API and turns the reply into a
 * SendOutcome. The call is first folded into an ApiResult (success, API error, network failure or
 * any other exception), and that result is then mapped to a sent result, a failure or a transport
 * outcome.
 */
package com.velrato.feature_auth.data.reset

import app.network.api.ApiService
import app.sms.result.SendOutcome
import app.sms.result.SmsSender
import com.velrato.core_network.data.body.PasswordResetRequest
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.responses.PasswordResetSendResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException

internal class PasswordResetRemoteDataSourceImpl(
    private val api: ApiService,
    private val gson: Gson
) : SmsSender {

    override suspend fun send(phone: String, code: String): SendOutcome {
        val result: ApiResult<PasswordResetSendResponse> = try {
            val response = api.sendPasswordResetCode(PasswordResetRequest(phone, code))
            if (response.isSuccessful) {
                val body = response.body()
                val data = body?.data
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    // When the response is successful but there is no data, the result is still an error,
                    // carrying the HTTP status code.
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            // Caught before the generic Exception branch, which would otherwise swallow it and
            // stop coroutine cancellation from propagating.
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        // A missing error body gives code 0 and a null retryAfterSeconds. Network and unknown
        // errors both become Transport, so callers cannot tell them apart.
        return when (result) {
            is ApiResult.Success -> SendOutcome.SendResult(
                status = result.data.status,
                cooldownSeconds = result.data.cooldownSeconds
            )

            is ApiResult.ApiError -> SendOutcome.Failure(
                message = result.errorBody?.message ?: result.message,
                code = result.errorBody?.code ?: 0,
                retryAfterSeconds = result.errorBody?.retryAfterSeconds
            )

            is ApiResult.NetworkError,
            is ApiResult.UnknownError -> SendOutcome.Transport
        }
    }
}
