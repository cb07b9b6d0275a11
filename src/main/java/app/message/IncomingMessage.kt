/*
 * Holds one incoming text message: the user's phone, the friend's phone and the text.
 */
package app.message

data class IncomingMessage(
    val userPhone: String,
    val friendPhone: String,
    val text: String,
)
