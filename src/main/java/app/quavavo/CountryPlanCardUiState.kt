/*
 * Display model for one country plan card: text fields default to empty strings, and the optional
 * bonus and price-comparison rows default to null.
 */
package app.quavavo

import app.bonus.progress.ShortfallStatus

data class CountryPlanCardUiState(
    val id: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val size: String = "",
    val duration: String = "",
    val countries: String = "",
    val priceLabel: String = "",
    val isDataSharingAllowed: Boolean = false,
    val bonusRow: ShortfallStatus? = null,
    val formattedBonusThreshold: String? = null,
    val priceComparison: PriceComparisonRowUiState? = null
)
