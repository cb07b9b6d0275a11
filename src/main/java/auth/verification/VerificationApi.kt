/*
 * Suspending calls that send a verification code to an email and confirm it.
 */
package auth.verification

interface VerificationApi {
    suspend fun sendCode(email: String, purpose: String): VerificationResult
    suspend fun confirm(email: String, code: String): VerificationResult
}
