/*
 * Immutable UI model for one payment method row; every field has a default.
 */
package app.auth3

data class PaymentMethodRowUiState(
    val methodId: String = "",
    val title: String = "",
    val icons: List<Int> = emptyList(),
    val isGooglePay: Boolean = false,
    val iconUrl: String? = null,
    val priceText: String? = null,
)
