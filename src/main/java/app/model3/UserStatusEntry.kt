package app.model3

/**
 * Describes a user status tier with its discount, count range and badge colour.
 */
data class UserStatusEntry(
    val type: String,
    val name: String,
    val discount: Int,
    val fromCount: Int,
    val toCount: Int,
    val badgeColorHex: String
): Model
