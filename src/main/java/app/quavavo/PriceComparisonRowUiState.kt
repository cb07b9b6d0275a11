/*
 * Holds a comparison row's label and an optional badge, omitted when null.
 */
package app.quavavo

data class PriceComparisonRowUiState(
    val label: String = "",
    val badge: String? = null
)
