package com.velrato.core_network.data.entity

import java.io.IOException

/**
 * Outcome of one backend call: the data, or why there is none. The failure cases are
 * ApiResult<Nothing>, so each fits any ApiResult<T>.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    /** The server answered with an error: HTTP or body status, its message and the parsed error body. */
    data class ApiError(
        val status: Int,
        val message: String?,
        val errorBody: ErrorResponse? = null,
    ) : ApiResult<Nothing>()

    data class NetworkError(val exception: IOException) : ApiResult<Nothing>()

    data class UnknownError(val exception: Throwable) : ApiResult<Nothing>()
}
