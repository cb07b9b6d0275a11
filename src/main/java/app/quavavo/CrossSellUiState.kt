/*
 * Holds the display values for a cross-sell offer; every field defaults to empty or null, so
 * CrossSellUiState() is blank.
 */
package app.quavavo

data class CrossSellUiState(
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String? = null,
    val packageName: String = "",
    val description: String = "",
    val badge: String = "",
    val priceFrom: String = "",
    val price: String = "",
    val comparison: CrossSellComparisonUiState? = null,
    val footnote: String = ""
)
