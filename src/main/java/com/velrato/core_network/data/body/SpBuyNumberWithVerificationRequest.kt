/*
 * Request body for buying a number that needs verification. It sends the end user type, country,
 * number type and provider at the top level, and nests the order details under properties.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

class SpBuyNumberWithVerificationRequest(
    @SerializedName("endUserType") val endUserType: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("numberType") val numberType: String,
    @SerializedName("properties") val properties: PropertiesBody,
    @SerializedName("provider") val provider: String
) : Request {
    /**
     * Holds the reference number, capability booleans, address requirement, locality and coupon;
     * the phone property is written under the key referencePhoneNumber.
     */
    class PropertiesBody(
        @SerializedName("addressRequirements") val addressRequirements: String,
        @SerializedName("locality") val locality : String?,
        @SerializedName("voice") val voice : Boolean,
        @SerializedName("sms") val sms : Boolean,
        @SerializedName("mms") val mms : Boolean,
        @SerializedName("referencePhoneNumber") val phone: String,
        @SerializedName("coupon") val coupon: String?,
    )
}
