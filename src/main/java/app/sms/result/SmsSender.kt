/*
 * Declares a suspending send operation that reports its result as a SendOutcome.
 */
package app.sms.result

interface SmsSender {
    suspend fun send(number: String, message: String): SendOutcome
}
