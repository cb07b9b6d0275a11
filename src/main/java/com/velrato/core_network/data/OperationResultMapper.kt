/*
 * Turns a thrown exception into a Result2: I/O errors become NetworkFailure and everything else
 * becomes Failure.
 */
package com.velrato.core_network.data

import app.model3.Result2
import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

fun <T> Result2.Companion.mapThrowableToResult(e: Throwable): Result2<T> = when (e) {
    is IOException -> Result2.NetworkFailure
    is HttpException -> try {
        // Uses the error body's JSON "message" and falls back to the HTTP status message; a
        // missing body or invalid JSON yields that exception's message.
        val responseBody = e.response()?.errorBody()?.string() ?: throw e
        val message = JSONObject(responseBody).optString("message", e.message())
        Result2.Failure(message)
    } catch (nestedException: Exception) {
        Result2.Failure(nestedException.message)
    }
    else -> Result2.Failure(e.message)
}
