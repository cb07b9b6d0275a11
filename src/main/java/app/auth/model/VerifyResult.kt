/*
 * Models verification outcomes, separating invalid or expired input from a missing session,
 * network errors, rate limits and other failures.
 */
package app.auth.model

import app.model3.Model

sealed interface VerifyResult : Model {
    data object Verified : VerifyResult
    data object InvalidOrExpired : VerifyResult
    data object NoSession : VerifyResult
    data object NetworkError : VerifyResult
    data class RateLimited(val retryAfterSeconds: Int) : VerifyResult
    data class Failed(val message: String?) : VerifyResult
}
