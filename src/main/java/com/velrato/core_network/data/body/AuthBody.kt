/*
 * Auth payloads: a Binance authorization code or a Telegram session id.
 */
package com.velrato.core_network.data.body

sealed class AuthBody {

    class BinanceAuthBody(
        val authorizationCode: String
    ): AuthBody()

    class TelegramAuthBody(
        val sessionId: String
    ): AuthBody()
}
