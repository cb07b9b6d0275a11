/*
 * Display data for one country row, whose price may be null.
 */
package app.compose.holder

data class CountryUiState(
    val key: String,
    val name: String,
    val flagRes: Int,
    val price: String?,
    val isDestination: Boolean,
)
