package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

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
        @SerializedName("paymentCode") val paymentCode: String,
        @SerializedName("paymentMethod") val paymentMethod: String,
        @SerializedName("languageCode") val languageCode: String,
        @SerializedName("coupon") val coupon: String?,
        @SerializedName("successUrl") val successUrl: String,
        @SerializedName("failureUrl") val failureUrl: String
    ) : CheckoutPaymentRequest(), Request

    /**
     * Payment request for a subscription renewal.
     *
     * @property subscriptionId ID of the subscription being renewed
     * @property coupon Optional coupon code
     */
    data class Renew(
        @SerializedName("subscriptionId") val subscriptionId: Int,
        @SerializedName("paymentMethod") val paymentMethod: String,
        @SerializedName("languageCode") val languageCode: String,
        @SerializedName("coupon") val coupon: String?,
        @SerializedName("successUrl") val successUrl: String,
        @SerializedName("failureUrl") val failureUrl: String
    ) : CheckoutPaymentRequest(), Request

    /**
     * Payment request for a balance top-up.
     *
     * @property amount Top-up amount requested by the user
     */
    data class BalanceTopUp(
        @SerializedName("amount") val amount: Int,
        @SerializedName("paymentMethod") val paymentMethod: String,
        @SerializedName("languageCode") val languageCode: String,
        @SerializedName("successUrl") val successUrl: String,
        @SerializedName("failureUrl") val failureUrl: String
    ) : CheckoutPaymentRequest(), Request
}
