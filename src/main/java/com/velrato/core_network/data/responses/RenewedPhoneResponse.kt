/*
 * Phone state nested in RenewalResponse; expiredAt stays a raw string, while autorenew and
 * isExpired are JSON booleans.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class RenewedPhoneResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("expiredAt")
    val expiredAt: String,
    @SerializedName("autorenew")
    val autorenew: Boolean,
    @SerializedName("isExpired")
    val isExpired: Boolean,
)
