/*
 * Holds discount texts for checkout, with an optional percent and highlight flag.
 */
package app.checkout.fragment

data class DiscountUiState(
    val percentText: String?,
    val amountText: String,
    val isAmountHighlighted: Boolean,
)
