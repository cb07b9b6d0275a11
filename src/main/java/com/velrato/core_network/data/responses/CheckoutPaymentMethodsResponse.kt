/*
 * Checkout payment options parsed from JSON through Gson SerializedName keys. The top level holds
 * an optional country, an optional local price and the list of methods. Each Method adds display
 * fields, an order value, its currency, an optional price, and subscription, trial, consent and
 * email flags.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class CheckoutPaymentMethodsResponse(
    @SerializedName("country")
    val country: String?,
    @SerializedName("methods")
    val methods: List<Method>,
    @SerializedName("localPrice")
    val localPrice: Money?
): Response {
    data class Method(
        @SerializedName("code")
        val code: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("icon")
        val icon: Icon?,
        @SerializedName("order")
        val order: Int,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("supportsSubscription")
        val supportsSubscription: Boolean,
        @SerializedName("supportsFreeTrial")
        val supportsFreeTrial: Boolean,
        @SerializedName("price")
        val price: Money?,
        @SerializedName("requiresPolicyConsent")
        val requiresPolicyConsent: Boolean?,
        @SerializedName("isEmailRequired")
        val isEmailRequired: Boolean?,
    )

    /**
     * Currency paired with an amount, used for both the local price and each method's price.
     */
    data class Money(
        @SerializedName("currency")
        val currency: String,
        @SerializedName("amount")
        val amount: Double,
    )

    /**
     * Icon variants for light and dark themes; either may be null.
     */
    data class Icon(
        @SerializedName("light")
        val light: String?,
        @SerializedName("dark")
        val dark: String?,
    )
}
