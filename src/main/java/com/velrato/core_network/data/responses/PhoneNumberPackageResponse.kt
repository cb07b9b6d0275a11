/*
 * Carries a phone-number package's usage counters and its start and expiry times as raw strings.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that remaining stays within total, and both read as 0 when their keys are
 * absent.
 */
data class PhoneNumberPackageResponse(
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("total")
    val total: Int,
    @SerializedName("remaining")
    val remaining: Int,
    @SerializedName("startsAt")
    val startsAt: String?,
    @SerializedName("expiresAt")
    val expiresAt: String?
) : Response
