/*
 * Holds an unlimited plan card's display strings, duration entries and optional bonus shortfall,
 * with empty or null defaults throughout.
 */
package app.quavavo

import app.bonus.progress.ShortfallStatus

data class UnlimitedPlanCardUiState(
    val title: String = "",
    val imageUrl: String = "",
    val size: String = "",
    val duration: String = "",
    val countries: String = "",
    val durations: List<UnlimitedDurationUiState> = emptyList(),
    val priceLabel: String = "",
    val bonusRow: ShortfallStatus? = null,
    val formattedBonusThreshold: String? = null,
)
