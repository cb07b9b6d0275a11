/*
 * Send outcome: Sent, with optional message id and balance, or NotEnoughBalance.
 */
package app.chat.dto

sealed interface SendResult {
    data class Sent(val messageId: Int?, val balance: Double) : SendResult
    data object NotEnoughBalance : SendResult
}
