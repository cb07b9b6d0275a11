/*
 * Pairs a PayPal order id with a merchant payment id; marked deprecated.
 */
package com.velrato.core_network.data.responses

@Deprecated(message = "")
class PayPalPaymentResponseJson(val orderId: String, val merchantPaymentId: String)
