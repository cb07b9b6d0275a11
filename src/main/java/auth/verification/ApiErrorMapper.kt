package auth.verification

import com.velrato.core_network.data.entity.ApiResult

/**
 * Maps an API error to a Failure, preferring body fields. A missing body gives code 0 and the
 * error's own message.
 */
internal fun ApiResult.ApiError.toFailure(): VerificationResult.Failure =
    VerificationResult.Failure(
        code = errorBody?.code ?: 0,
        message = errorBody?.message ?: message,
        retryAfterSeconds = errorBody?.retryAfterSeconds
    )
