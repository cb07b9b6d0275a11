/*
 * Bundles user data with an access token and a refresh token.
 */
package app.model3

data class BinanceSignInResult(
    val user: UserDataEntry,
    val accessToken: String,
    val refreshToken: String,
) : Model
