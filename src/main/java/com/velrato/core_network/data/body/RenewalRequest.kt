/*
 * Gson body for a renewal: a month count, a nullable coupon, an expected coin price as Double, and
 * current paid-until and source as strings.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

data class RenewalRequest(
    @SerializedName("months")
    val months: Int,
    @SerializedName("coupon")
    val coupon: String?,
    @SerializedName("expectedCoinsPrice")
    val expectedCoinsPrice: Double,
    @SerializedName("currentPaidUntil")
    val currentPaidUntil: String,
    @SerializedName("source")
    val source: String
) : Request
