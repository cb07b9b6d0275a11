/*
 * Deprecated Binance top-up result: payment URL, id and success URL.
 */
package com.velrato.rep_second_phone.domain

@Deprecated("Use WebpaySpNetworkService")
data class BinanceSpTopUp(
    val payUrl: String,
    val paymentId: String,
    val successUrl: String,
)
