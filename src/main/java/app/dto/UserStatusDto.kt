/*
 * A user status tier with a display name, discount percent, from and to values and a badge colour.
 */
package app.dto

data class UserStatusDto(
    val type: String,
    val displayName: String,
    val discountPercent: Int,
    val from: Int,
    val to: Int,
    val badgeColorHex: String
)
