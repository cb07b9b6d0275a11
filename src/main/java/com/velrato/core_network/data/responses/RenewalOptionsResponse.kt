/*
 * Renewal choices for one phone number: the current paid-until string, an optional coupon status
 * and a list of per-month-count options.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class RenewalOptionsResponse(
    @SerializedName("phoneNumberId")
    val phoneNumberId: Int,
    @SerializedName("currentPaidUntil")
    val currentPaidUntil: String,
    @SerializedName("coupon")
    val coupon: CouponStatusResponse?,
    @SerializedName("options")
    val options: List<RenewalOptionResponse>
) : Response
