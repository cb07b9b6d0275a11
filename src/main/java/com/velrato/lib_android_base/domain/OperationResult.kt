/*
 * Wraps an operation's outcome as success with data, a network failure, or an error with an
 * optional message, and turns exceptions into one of these cases.
 */
package com.velrato.lib_android_base.domain

import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

sealed class OperationResult<out T> {
    class ResultSuccess<out T>(val data: T) : OperationResult<T>()
    data object ResultNetworkError : OperationResult<Nothing>()
    class ResultError(val message: String?) : OperationResult<Nothing>()

    companion object {
        fun fromException(e: Exception): OperationResult<Nothing> = when (e) {
            is IOException -> ResultNetworkError
            is HttpException -> {
                // The error body's JSON "message" is preferred, with the HTTP status message as
                // fallback. A missing body rethrows, so the catch yields the HttpException's own
                // message. A non-JSON body such as "oops" yields the parse exception's message.
                val message = try {
                    e.response()?.errorBody()?.string()?.let {
                        val jsonError = JSONObject(it)
                        jsonError.optString("message", e.message())
                    } ?: throw e
                } catch (e: Exception) {
                    e.message
                }
                ResultError(message)
            }

            else -> ResultError(e.message)
        }
    }
}
