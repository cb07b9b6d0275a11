/*
 * Reports payment method state; for PayPal, only whether a payment token exists.
 */
package com.velrato.core_network.data.responses

data class PaymentMethodsJson(val paypal: PaypalMethod) {
    data class PaypalMethod(val hasPaymentToken: Boolean)
}
