/*
 * Renewal reply: coinsBalance as a Double, paidUntil as a raw string, and the renewed phone nested
 * inside.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class RenewalResponse(
    @SerializedName("coinsBalance")
    val coinsBalance: Double,
    @SerializedName("paidUntil")
    val paidUntil: String,
    @SerializedName("phone")
    val phone: RenewedPhoneResponse
) : Response
