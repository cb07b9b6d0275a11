/*
 * Deprecated response that holds a pay URL, a payment id and a success URL.
 */
package com.velrato.core_network.data.responses

@Deprecated("")
class BinancePaymentResponseJson(
    val payUrl: String,
    val paymentId: String,
    val successUrl: String
)
