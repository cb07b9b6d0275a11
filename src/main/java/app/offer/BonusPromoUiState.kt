package app.offer

/**
 * Description of bonus promo used in UI
 */
data class BonusPromoUiState(

    /**
     * Formatted bonus threshold
     */
    val formattedThreshold: String
)
