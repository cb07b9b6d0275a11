/*
 * Uses the same envelope as the single-number verification body, but its nested properties hold
 * only the UUID of the multiple-number order.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class SpMultipleNumbersVerificationBody(
    @SerializedName("endUserType")
    val endUserType: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("numberType")
    val numberType: String,
    @SerializedName("properties")
    val properties: PropertiesBody
) {
    class PropertiesBody(
        @SerializedName("multiplePhoneOrderUuid")
        val multiplePhoneOrderUuid: String
    )
}
