/*
 * Gson request body for buying a phone number for a number of months.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

/**
 * Only phone, countryCode and months are required; the other fields default to null, and Gson
 * leaves null fields out unless serializeNulls is enabled.
 */
data class BuyPhoneNumberRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("months") val months: Int,
    @SerializedName("countryState") val countryState: String? = null,
    @SerializedName("regionId") val regionId: Int? = null,
    @SerializedName("coupon") val coupon: String? = null,
    @SerializedName("purchasePaymentId") val purchasePaymentId: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("impressionId") val impressionId: String? = null,
    @SerializedName("service") val service: String? = null,
    @SerializedName("serviceSource") val serviceSource: String? = null,
) : Request
