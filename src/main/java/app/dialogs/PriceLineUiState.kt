/*
 * Holds one price line's display text, defaulting to "-", and whether a coin shows.
 */
package app.dialogs

data class PriceLineUiState(
    val priceText: String = "-",
    val showCoin: Boolean = true
)
