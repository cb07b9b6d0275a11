package com.velrato.core_network.data.responses.data

import vh.b_2

/**
 * One entry of CouponPreviewResponse.errors; both fields are non-null strings.
 */
data class CouponPreviewErrorJson(
    @b_2("code") val code: String,
    @b_2("message") val message: String,
)
