/*
 * A when over this sealed type covers both subclasses; only the Binance one carries a nullable
 * session.
 */
package com.velrato.core_network.data.responses

sealed class AuthResponseJson {
    class TelegramAuthJson(
        val user: UserResponse
    ): AuthResponseJson()

    class BinanceAuthJson(
        val user: UserResponse,
        val binanceSession: BinanceSessionResponse?
    ): AuthResponseJson()
}
