/*
 * Holds one available-number pill's data; AvailableNumberRow shows dialCode and maskedNumber and
 * passes countryCode on click.
 */
package app.country

data class AvailableNumberRowUiState(
    val countryCode: String,
    val countryName: String,
    val flagRes: Int,
    val dialCode: String,
    val maskedNumber: String,
    val priceText: String,
    val rawPrice: Double,
    val isLoading: Boolean,
)
