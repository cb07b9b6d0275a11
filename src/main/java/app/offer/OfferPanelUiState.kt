/*
 * Holds the amount and buy-label text, each with a default value.
 */
package app.offer

data class OfferPanelUiState(
    val amount: String = "",
    val buyLabel: String = ""
)
