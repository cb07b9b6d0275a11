/*
 * Pairs an access token with its refresh token for one session.
 */
package app.dto

data class BinanceSessionDto(
    val accessToken: String,
    val refreshToken: String
)
