/*
 * Wraps a number request in an envelope with an end user type, a country, a number type and a
 * nested properties object. Every key is pinned by an annotation to its camelCase name.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class SpBuyNumberWithVerificationBody(
    @SerializedName("endUserType")
    val endUserType: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("numberType")
    val numberType: String,
    @SerializedName("properties")
    val properties: PropertiesBody
) {
    /**
     * Carries the capability flags and address details. The phone field goes out under the key
     * "referencePhoneNumber", so renaming the property does not change the wire name.
     */
    class PropertiesBody(
        @SerializedName("addressRequirements")
        val addressRequirements: String,
        @SerializedName("locality")
        val locality: String?,
        @SerializedName("voice")
        val voice: Boolean,
        @SerializedName("sms")
        val sms: Boolean,
        @SerializedName("mms")
        val mms: Boolean,
        @SerializedName("referencePhoneNumber")
        val phone: String,
        @SerializedName("coupon")
        val coupon: String?,
    )
}
