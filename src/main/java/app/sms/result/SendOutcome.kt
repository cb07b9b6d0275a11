/*
 * Models the three results of sending an SMS: success with a status and optional cooldown, a coded
 * failure with an optional retry delay, or a transport error with no details.
 */
package app.sms.result

sealed interface SendOutcome {
    data class SendResult(
        val status: String,
        val cooldownSeconds: Int?
    ) : SendOutcome

    data class Failure(
        val code: Int,
        val message: String?,
        val retryAfterSeconds: Int? = null
    ) : SendOutcome

    data object Transport : SendOutcome
}
