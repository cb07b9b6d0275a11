/*
 * A user's profile: ids, names, optional email and photo, balance, referrer.
 */
package app.model3

data class UserProfile(
    val id: String,
    val email: String?,
    val name: String,
    val surname: String,
    val photoUrl: String?,
    val balance: Double,
    val referrerId: Int?
): Model
