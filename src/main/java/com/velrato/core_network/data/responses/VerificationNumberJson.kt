/*
 * Gson model of a number verification record, holding its status, number type, provider and
 * optional failure details.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.google.gson.annotations.SerializedName

class VerificationNumberJson(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("numberType") val numberType: NumberTypeJson,
    @SerializedName("endUserType") val endUserType: String,
    @SerializedName("status") val status: VerificationStatusJson,
    @SerializedName("failureReason") val failureReason: String?,
    @SerializedName("phoneNumberRef") val phoneNumberRef: String?,
    @SerializedName("requiredQuantity") val requiredQuantity: Int?,
    @SerializedName("provider") val provider: PhoneProviderJson,
) {

    enum class VerificationStatusJson(val serverName: String) {
        @SerializedName("required") REQUIRED("required"),
        /**
         * The wire value in-process is not a valid identifier, so the constant is named
         * PROCESSING.
         */
        @SerializedName("in-process") PROCESSING("in-process"),
        @SerializedName("failed") FAILED("failed"),
        @SerializedName("approved") APPROVED("approved")
    }
}
