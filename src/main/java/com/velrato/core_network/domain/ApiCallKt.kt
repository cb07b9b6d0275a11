/*
 * Runs a Retrofit call that returns no body and turns its outcome into an ApiResult. A 2xx raw
 * response gives Success, another status gives an ApiError built from the error body, I/O failures
 * give NetworkError and other exceptions give UnknownError.
 */
package com.velrato.core_network.domain

import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ErrorResponse
import com.google.gson.Gson
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

suspend fun safeApiCallWithoutBody(
    gson: Gson,
    block: suspend () -> Response<Unit>
): ApiResult<Unit> {
    return try {
        val response = block()
        if (response.raw().isSuccessful) {
            ApiResult.Success(Unit)
        } else {
            response.toApiError(
                gson = gson
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation keeps propagating; it must stay above
        // the Exception catch or it would be reported as UnknownError.
        throw e
    } catch (e: IOException) {
        ApiResult.NetworkError(e)
    } catch (e: Exception) {
        ApiResult.UnknownError(e)
    }
}

// Parses the error body as ErrorResponse; the raw response message is used when it has none.
fun Response<*>.toApiError(
    gson: Gson
): ApiResult.ApiError {
    // runCatching turns an unparseable error body into null instead of throwing.
    val errorResponse = runCatching { gson.fromJson(errorBody()?.string(), ErrorResponse::class.java) }.getOrNull()
    val errorMessage = errorResponse?.message ?: raw().message
    return ApiResult.ApiError(
        status = raw().code,
        message = errorMessage,
        errorBody = errorResponse
    )
}
