/*
 * Holds the payment setup the server returns for an Ecommpay purchase: the request fields, the
 * string to sign with its optional signature, the Apple Pay merchant id and optional
 * recurring-payment terms. Nested classes map snake_case keys to Kotlin names.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class PurchaseEcommpayJson(
    val signedRequest: SignedRequestJson,
    val stringToSign: String,
    val signature: String?,
    @SerializedName("applePayMerchantId") val applePayMerchantId: String,
    @SerializedName("recurring") val recurring: RecurringJson?
) {
    /**
     * Several properties differ from their keys: payment_amount becomes price and customer_id
     * becomes userId, so search by the JSON key when tracing them.
     */
    class SignedRequestJson(
        @SerializedName("payment_id") val paymentId: String,
        @SerializedName("payment_description") val description: String,
        @SerializedName("region_code") val regionCode: String,
        @SerializedName("project_id") val projectId: Int,
        @SerializedName("payment_currency") val currency: String,
        @SerializedName("payment_amount") val price: Long,
        @SerializedName("customer_id") val userId: Long,
        @SerializedName("language_code") val languageCode: String,
        @SerializedName("force_payment_method") val forcePaymentMethod: String?
    )

    class RecurringJson(
        @SerializedName("register") val register: Boolean,
        @SerializedName("type") val type: String,
        @SerializedName("period") val period: String,
        @SerializedName("time") val time: String,
        @SerializedName("amount") val amount: Long,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("scheduled_payment_id") val scheduledPaymentId: String,
        @SerializedName("interval") val interval: Int
    )
}
