/*
 * Card details returned as a Response, with every field nullable: last four digits, expiry month
 * and year, provider, status and an expiring-soon flag.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class PaymentCardResponse(
    @SerializedName("last4") val last4: String?,
    @SerializedName("expMonth") val expMonth: Int?,
    @SerializedName("expYear") val expYear: Int?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("isExpiringSoon") val isExpiringSoon: Boolean?
) : Response
