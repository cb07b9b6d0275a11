/*
 * Wraps a discount row with a level name and an optional badge colour.
 */
package app.discount.model

data class PersonalDiscountRowUiState(
    val levelName: String,
    val badgeColorHex: String?,
    val row: DiscountRowUiState,
)
