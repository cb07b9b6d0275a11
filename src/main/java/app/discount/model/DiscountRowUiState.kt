/*
 * Holds ready-made display text for one discount row and whether it wins.
 */
package app.discount.model

data class DiscountRowUiState(
    val valueText: String,
    val markText: String,
    val isWinning: Boolean,
)
