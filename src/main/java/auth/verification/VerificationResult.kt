/*
 * Outcome type for verification calls. Send and confirm successes carry a status, Failure carries
 * server error details, and Transport carries no data.
 */
package auth.verification

sealed interface VerificationResult {

    data class SendResult(
        val status: String,
        val cooldownSeconds: Int?
    ) : VerificationResult

    data class ConfirmResult(val status: String) : VerificationResult

    data class Failure(
        val code: Int,
        val message: String?,
        val retryAfterSeconds: Int?
    ) : VerificationResult

    data object Transport : VerificationResult
}
