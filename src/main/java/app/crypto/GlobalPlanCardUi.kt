/*
 * Holds display-ready text and an image resource for one global plan card, with an optional plan
 * label, bonus shortfall status and formatted bonus threshold.
 */
package app.crypto

import androidx.annotation.DrawableRes
import app.bonus.progress.ShortfallStatus

data class GlobalPlanCardUi(
    val id: Int = 0,
    @param:DrawableRes val imageRes: Int = 0,
    val title: String = "",
    val planLabelText: String? = null,
    val dataText: String = "",
    val durationText: String = "",
    val countriesValueText: String = "",
    val countriesLabelText: String = "",
    val priceText: String = "",
    val bonusRow: ShortfallStatus? = null,
    val formattedBonusThreshold: String? = null
)
