/*
 * Models payment methods; the only entry is PayPal, flagging whether a payment token exists.
 */
package com.velrato.rep_user.domain.entity

data class PaymentMethods(
    val paypal: Paypal
) {
    data class Paypal(
        val hasPaymentToken: Boolean
    )
}
