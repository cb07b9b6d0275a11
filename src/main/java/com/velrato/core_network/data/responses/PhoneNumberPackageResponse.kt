package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * total and remaining are non-null Ints, while unit and both date strings may be null.
 */
data class PhoneNumberPackageResponse(
    @b_2("unit")
    val unit: String?,
    @b_2("total")
    val total: Int,
    @b_2("remaining")
    val remaining: Int,
    @b_2("startsAt")
    val startsAt: String?,
    @b_2("expiresAt")
    val expiresAt: String?
) : Response
