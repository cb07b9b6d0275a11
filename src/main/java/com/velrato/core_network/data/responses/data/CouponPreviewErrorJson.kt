/*
 * Gson-mapped code and message pair describing one coupon preview error.
 */
package com.velrato.core_network.data.responses.data

import com.google.gson.annotations.SerializedName

data class CouponPreviewErrorJson(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
)
