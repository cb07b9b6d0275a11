/*
 * Holds a user's identity, contact details, balance and optional referrer id.
 */
package app.dto

data class ProfilesUserDataDto(
    val id: String,
    val email: String?,
    val name: String,
    val surname: String,
    val photoUrl: String?,
    val balance: Double,
    val referrerId: Int?,
)
