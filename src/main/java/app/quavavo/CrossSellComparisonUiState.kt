/*
 * Holds one comparison row's title, subtitle and saving flag, all defaulted.
 */
package app.quavavo

data class CrossSellComparisonUiState(
    val title: String = "",
    val subtitle: String = "",
    val isSaving: Boolean = false,
)
