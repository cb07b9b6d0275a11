/*
 * Request body for verifying a multi-number order. Its top-level fields match the single-number
 * verification request, but its properties hold only an order identifier.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

class SpMultipleNumbersVerificationRequest (
    @SerializedName("endUserType") val endUserType: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("numberType") val numberType: String,
    @SerializedName("properties") val properties: PropertiesBody,
    @SerializedName("provider") val provider: String
) : Request {
    /**
     * Gson serializes this as an object with one key, multiplePhoneOrderUuid.
     */
    class PropertiesBody(@SerializedName("multiplePhoneOrderUuid") val multiplePhoneOrderUuid: String)
}
