/*
 * Models a result as a network failure, an error code, an error message, or a success value.
 */
package app.discount

import app.model3.Model

sealed class ApiResult2<out T> : Model {
    data object ResultNetworkError : ApiResult2<Nothing>()

    class ApiResultCodeError(val code: String?) : ApiResult2<Nothing>()

    class ApiResultError(val message: String?) : ApiResult2<Nothing>()

    data class ResultSuccess<out T>(val value: T) : ApiResult2<T>()
}
