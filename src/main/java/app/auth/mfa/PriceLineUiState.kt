package app.auth.mfa

/**
 * One price line of [UiState]: the price text and whether a coin is shown.
 */
data class PriceLineUiState(
    val priceText: String = "-",
    val showCoin: Boolean = true
)
