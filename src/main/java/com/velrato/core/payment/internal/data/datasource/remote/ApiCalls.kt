/*
 * Turns a suspending call that returns a ResponseV5 into an ApiResult, so that a payload, HTTP
 * errors, I/O failures and other exceptions each map to their own result while coroutine
 * cancellation is passed on.
 */
package com.velrato.core.payment.internal.data.datasource.remote

import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ResponseV5
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import retrofit2.HttpException

internal suspend fun <T> apiResultOf(block: suspend () -> ResponseV5<T>): ApiResult<T> = try {
    val response = block()
    // A response whose data is null becomes an ApiError carrying the body's own status and
    // message, even when the HTTP call itself succeeded.
    response.data?.let { ApiResult.Success(it) } ?: ApiResult.ApiError(response.status, response.message)
} catch (e: HttpException) {
    // Prefer the "message" field of the JSON error body over the HTTP status message.
    val message = runCatching {
        // runCatching absorbs a body that is missing, unreadable or not JSON; that null then falls
        // back to the HTTP status message.
        e.response()?.errorBody()?.string()?.let { JSONObject(it).optString("message", e.message()) }
    }.getOrNull() ?: e.message()
    ApiResult.ApiError(e.code(), message)
} catch (e: IOException) {
    ApiResult.NetworkError(e)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ApiResult.UnknownError(e)
}
