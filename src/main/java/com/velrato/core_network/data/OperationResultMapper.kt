package com.velrato.core_network.data

import app.model.Result
import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

fun <T> Result.Companion.mapThrowableToResult(e: Throwable): Result<T> = when (e) {
    is IOException -> Result.NetworkFailure
    is HttpException -> try {
        // With no error body, e is rethrown and caught below, so the HttpException's own message
        // is used.
        val responseBody = e.response()?.errorBody()?.string() ?: throw e
        // A body that is not JSON throws JSONException, which is also caught below.
        val message = JSONObject(responseBody).optString("message", e.message())
        Result.Failure(message)
    } catch (nestedException: Exception) {
        Result.Failure(nestedException.message)
    }
    else -> Result.Failure(e.message)
}
