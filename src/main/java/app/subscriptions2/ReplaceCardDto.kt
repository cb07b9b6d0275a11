/*
 * Holds the payment URL returned when a card is replaced.
 */
package app.subscriptions2

data class ReplaceCardDto(
    val payUrl: String
)
