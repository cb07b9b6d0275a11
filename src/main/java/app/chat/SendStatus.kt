/*
 * Message send state; like SendResult but with an in-progress Sending case and no balance.
 */
package app.chat

import app.model3.Model

sealed interface SendStatus : Model {
    data object Sent : SendStatus
    data object Sending : SendStatus
    data class Failed(val message: String?) : SendStatus
    data object NotEnoughBalance : SendStatus
}
