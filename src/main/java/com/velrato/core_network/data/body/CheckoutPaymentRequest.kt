package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Request bodies for creating a checkout payment.
 */
sealed class CheckoutPaymentRequest {

    /**
     * Payment request for a profile purchase identified by a payment code.
     *
     * @property coupon Optional coupon code
     */
    data class Profile(
        @b_2("paymentCode") val paymentCode: String,
        @b_2("paymentMethod") val paymentMethod: String,
        @b_2("languageCode") val languageCode: String,
        @b_2("coupon") val coupon: String?,
        @b_2("successUrl") val successUrl: String,
        @b_2("failureUrl") val failureUrl: String
    ) : CheckoutPaymentRequest(), Request

    /**
     * Payment request for a subscription renewal.
     *
     * @property subscriptionId ID of the subscription being renewed
     * @property coupon Optional coupon code
     */
    data class Renew(
        @b_2("subscriptionId") val subscriptionId: Int,
        @b_2("paymentMethod") val paymentMethod: String,
        @b_2("languageCode") val languageCode: String,
        @b_2("coupon") val coupon: String?,
        @b_2("successUrl") val successUrl: String,
        @b_2("failureUrl") val failureUrl: String
    ) : CheckoutPaymentRequest(), Request

    /**
     * Payment request for a balance top-up.
     *
     * @property amount Top-up amount requested by the user
     */
    data class BalanceTopUp(
        @b_2("amount") val amount: Int,
        @b_2("paymentMethod") val paymentMethod: String,
        @b_2("languageCode") val languageCode: String,
        @b_2("successUrl") val successUrl: String,
        @b_2("failureUrl") val failureUrl: String
    ) : CheckoutPaymentRequest(), Request
}
