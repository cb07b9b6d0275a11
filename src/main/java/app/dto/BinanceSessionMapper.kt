/*
 * Converts a network session response into a session DTO, giving null unless both tokens are
 * present and not blank.
 */
package app.dto

import com.velrato.core_network.data.responses.BinanceSessionResponse

fun BinanceSessionResponse.toBinanceSessionDto(): BinanceSessionDto? {
    val tokenValue = accessToken?.takeIf { it.isNotBlank() } ?: return null
    val refreshValue = refreshToken?.takeIf { it.isNotBlank() } ?: return null
    return BinanceSessionDto(
        accessToken = tokenValue,
        refreshToken = refreshValue
    )
}
