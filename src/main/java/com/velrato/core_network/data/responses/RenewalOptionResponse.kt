/*
 * One renewal choice per month count; it does not implement Response and is parsed as an element
 * of RenewalOptionsResponse.options.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class RenewalOptionResponse(
    @SerializedName("months")
    val months: Int,
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("unavailableReason")
    val unavailableReason: String?,
    @SerializedName("coinsPrice")
    val coinsPrice: Double,
    @SerializedName("discount")
    val discount: DiscountMetaResponse,
    @SerializedName("paidUntil")
    val paidUntil: String,
)
