/*
 * Holds one account level's name, badge colour, discount percent, range bounds and number counts.
 */
package app.model

data class AccountLevelDto(
    val type: String,
    val displayName: String,
    val discountPercent: Int,
    val badgeColorHex: String,
    val from: Int,
    val to: Int,
    val activeNumbers: Int,
    val numbersAfterPurchase: Int,
)
