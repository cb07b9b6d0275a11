/*
 * Both call prices are always set, while the SMS prices are nullable.
 */
package app.model3

data class SecondPhonePrices(
    val incomingCallPrice: Double,
    val outgoingCallPrice: Double,
    val incomingSmsPrice: Double?,
    val outgoingSmsPrice: Double?
) : Model
