/*
 * Send outcome: success with a balance, too little balance, or failure with optional text.
 */
package app.chat

import app.model3.Model

sealed interface SendResult : Model {
    data class Sent(val balance: Double) : SendResult
    data object NotEnoughBalance : SendResult
    data class Failed(val message: String?) : SendResult
}
