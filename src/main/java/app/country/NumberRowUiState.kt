/*
 * Immutable display data for one purchasable phone number row, including price.
 */
package app.country

internal data class NumberRowUiState(
    val phoneNumber: String,
    val displayNumber: String,
    val typeLabel: String,
    val isMobile: Boolean,
    val price: Double,
    val providerTag: String? = null,
)
