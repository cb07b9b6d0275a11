/*
 * Lists the resend outcomes as a sealed set, so a when over them must cover every case.
 */
package app.auth.model

import app.model3.Model

sealed interface ResendResult : Model {
    /**
     * Sent carries a cooldown, and unlike in SendResult the retry delay is never null.
     */
    data class Sent(val cooldownSeconds: Int) : ResendResult
    data object AlreadyVerified : ResendResult
    data object NoSession : ResendResult
    data class RateLimited(val retryAfterSeconds: Int) : ResendResult
    data object NetworkError : ResendResult
    data class Failed(val message: String?) : ResendResult
}
