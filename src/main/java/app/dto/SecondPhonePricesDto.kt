/*
 * Call prices are always present, while SMS prices may be null.
 */
package app.dto

data class SecondPhonePricesDto(
    val incomingCallPrice: Double,
    val outgoingCallPrice: Double,
    val incomingSmsPrice: Double?,
    val outgoingSmsPrice: Double?,
)
