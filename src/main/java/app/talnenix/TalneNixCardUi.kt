/*
 * Display model for one plan card; the text fields default to empty strings, and the bonus row and
 * threshold text are optional.
 */
package app.talnenix

import app.bonus.progress.ShortfallStatus

data class TalneNixCardUi(
    val id: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val dataText: String = "",
    val durationText: String = "",
    val countriesText: String = "",
    val priceText: String = "",
    val bonusRow: ShortfallStatus? = null,
    val formattedBonusThreshold: String? = null,
)
