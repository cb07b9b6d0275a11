/*
 * Session credential holder whose fields all default to null, so any subset can be supplied.
 */
package app.dto

data class AuthSessionDto(
    val adoptedFirebaseUid: String? = null,
    val provider: Int? = null,
    val token: String? = null,
    val binanceRefreshToken: String? = null,
    val tempUserToken: String? = null,
)
