/*
 * Deprecated contract for creating a Binance top-up of an amount.
 */
package com.velrato.rep_second_phone.domain

@Deprecated("Use WebpaySpNetworkService")
interface BinanceSpNetworkService {
    suspend fun createTopUp(amount: Int): BinanceSpTopUp
}
