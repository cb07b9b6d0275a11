/*
 * Models send outcomes; the retry delay in RateLimited is nullable, unlike in the resend and
 * verify results.
 */
package app.auth.model

import app.model3.Model

sealed interface SendResult : Model {
    data object Sent : SendResult
    data class RateLimited(val retryAfterSeconds: Int?) : SendResult
    data object NetworkError : SendResult
    data class Failed(val message: String?) : SendResult
}
