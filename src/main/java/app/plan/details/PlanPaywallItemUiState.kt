/*
 * Holds the display texts for a plan paywall card, with its image, an optional extra country and
 * flag, and flags for which values accept taps.
 */
package app.plan.details

data class PlanPaywallItemUiState(
    val title: String = "",
    val imageRes: Int = 0,
    val cropImage: Boolean = false,
    val mobileDataText: String = "",
    val durationText: String = "",
    val coverageText: String = "",
    val priceText: String = "",
    val extraCountryName: String? = null,
    val extraCountryFlagRes: Int = 0,
    val isAmountClickable: Boolean = false,
    val isCoverageClickable: Boolean = false,
    val isDurationClickable: Boolean = false,
)
