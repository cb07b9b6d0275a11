/*
 * Holds a payment URL and its id; marked deprecated with no message.
 */
package com.velrato.core_network.data.responses

@Deprecated("")
class WebpayPaymentResponseJson(
    val payUrl: String,
    val paymentId: String
)
