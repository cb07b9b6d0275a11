/*
 * Wraps the payment token string from a PayPal vault response.
 */
package com.velrato.core_network.data.responses

data class PayPalVaultPaymentTokenJson(val paymentToken: String)
